/*
 * Loads, in one blocking pass, the first page of the user's devices and then the three most recent
 * records, storing both on EDogMainActivity and signalling its handler once records arrive.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class EDogDevicesAndRecentLoadTask implements Runnable
{
	private final EDogMainActivity activity;
	
	EDogDevicesAndRecentLoadTask(EDogMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setPageIndex(1);
		opt.setPageSize(20);
		activity.deviceSet = ApiClient.request("GetDeviceList", "Opt", opt,
						MobileDevicAndLocationSet.class);
		// params is cleared and then holds only the record query under "Opt", so after this run it
		// mirrors the last search sent.
		activity.params.clear();
		EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setLoginname(DeviceSession.loginName);
		searchOpt.setPageSize(3);
		if (DeviceSession.currentUser != null)
			searchOpt.setName(DeviceSession.currentUser.getLoginName());
		activity.params.put("Opt", searchOpt);
		activity.recentEdogDataSet = ApiClient.request("SearchEDOGData", "Opt", searchOpt,
				EDOGDDataSet.class);
		// Message 0 is sent only for a non-null record result; a failed device request alone does
		// not block it.
		if (activity.recentEdogDataSet != null)
			activity.handler.sendEmptyMessage(0);
	}
}
