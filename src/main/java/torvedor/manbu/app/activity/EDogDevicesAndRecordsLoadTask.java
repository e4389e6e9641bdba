/*
 * Fetches the device list once and the first twenty records on every run, then posts a message to
 * the activity's dataHandler so the list can be rebound on that handler's thread.
 */
package torvedor.manbu.app.activity;

import android.os.Message;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class EDogDevicesAndRecordsLoadTask implements Runnable
{
	final EDogMainActivity1 activity;

	EDogDevicesAndRecordsLoadTask(EDogMainActivity1 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// deviceSet acts as a cache: a non-null list from an earlier run skips this request, and
		// the search options built here are kept on the activity.
		if (activity.deviceSet == null)
		{
			activity.deviceSearchOpt = new DeviceSearchOpt();
			activity.deviceSearchOpt.setLoginName(DeviceSession.getLoginName());
			activity.deviceSearchOpt.setIncludLow(true);
			activity.deviceSearchOpt.setDeviceType(13);
			activity.deviceSearchOpt.setPageIndex(activity.pageIndex);
			activity.deviceSearchOpt.setPageSize(activity.pageSize);
			activity.deviceSet = ApiClient.request("GetDeviceList", "Opt", activity.deviceSearchOpt, MobileDevicAndLocationSet.class);
		}
		activity.params.clear();
		EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20);
		if (DeviceSession.currentUser != null)
		{
			searchOpt.setName(DeviceSession.currentUser.getLoginName());
		}
		activity.params.put("Opt", searchOpt);
		activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", searchOpt, EDOGDDataSet.class);
		// Both branches post the same empty message, so the receiver runs even after a failed
		// request and must check edogDataSet for null itself.
		if (activity.edogDataSet != null)
		{
			activity.dataHandler.sendMessage(new Message());
		} else
		{
			activity.dataHandler.sendMessage(new Message());
		}
	}
}
