/*
 * Loads more records for the main list by enlarging the first page rather than requesting the next
 * one, then rebinds the adapter and ends the loading indicator. It runs on refreshHandler's
 * thread, touching the list view directly.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;

/**
 * Asks page 1 for 20 records per load so far (20 × pageCount), then rebinds the list.
 */
final class ListLoadMoreTask implements Runnable
{
	final XListRefreshListener listener;

	ListLoadMoreTask(XListRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.activity.params.clear();
		EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		// pageCount is raised before the size is computed: a count of 1 becomes 2, so 40 records
		// are requested.
		listener.activity.pageCount++;
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20 * listener.activity.pageCount);
		if (DeviceSession.currentUser != null)
		{
			searchOpt.setName(DeviceSession.currentUser.getLoginName());
		}
		listener.activity.params.put("Opt", searchOpt);
		listener.activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", searchOpt, EDOGDDataSet.class);
		if (listener.activity.edogDataSet != null)
		{
			listener.activity.adapter.setData(listener.activity.edogDataSet.getRows());
			listener.activity.listView.setAdapter(listener.activity.adapter);
		}
		// When devices are also loaded the rows are set and the adapter rebound a second time,
		// with notifyDataSetChanged prompting a redraw.
		if (listener.activity.deviceSet != null && listener.activity.edogDataSet != null)
		{
			listener.activity.adapter.setData(listener.activity.edogDataSet.getRows());
			listener.activity.adapter.notifyDataSetChanged();
			listener.activity.listView.setAdapter(listener.activity.adapter);
			// The end-of-list toast appears only when deviceCount equals the number of device
			// rows.
			if (listener.activity.edogDataSet.getRows() != null && listener.activity.deviceCount == listener.activity.deviceSet.getRows().size())
			{
				listener.activity.deviceCount = listener.activity.deviceSet.getRows().size();
				Toast.makeText(listener.activity.getApplicationContext(), listener.activity.getResources().getString(R.string.str_load_more_hide), Toast.LENGTH_LONG).show();
			}
		}
		// finishLoading runs whether or not the request succeeded.
		listener.activity.finishLoading();
	}
}
