/*
 * Reloads the main record list from the first page of twenty records, rebinding the adapter on
 * success and then ending the loading indicator.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;

final class ListRefreshTask implements Runnable
{
	final XListRefreshListener listener;
	ListRefreshTask(XListRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.activity.params.clear();
		EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20);
		if (DeviceSession.currentUser != null)
		{
			searchOpt.setName(DeviceSession.currentUser.getLoginName());
		}
		listener.activity.params.put("Opt", searchOpt);
		// A failed request leaves edogDataSet null, so the old adapter rows stay visible while
		// click listeners that guard on edogDataSet ignore taps.
		listener.activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", searchOpt, EDOGDDataSet.class);
		if (listener.activity.edogDataSet != null)
		{
			listener.activity.adapter.setData(listener.activity.edogDataSet.getRows());
			listener.activity.listView.setAdapter(listener.activity.adapter);
		}
		listener.activity.finishLoading();
	}
}
