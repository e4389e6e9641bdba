package torvedor.manbu.cc.dialog;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class InitialLoadTask implements Runnable {
	final DeviceListDialog dialog;

	InitialLoadTask(DeviceListDialog d) {
		dialog = d;
	}

	@Override
	public void run() {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setPageIndex(dialog.pageIndex);
		opt.setPageSize(dialog.pageSize);
		opt.setIncludLow(true);

		dialog.deviceSet = ApiClient.request("GetDeviceList", "Opt", opt,
				MobileDevicAndLocationSet.class);

		if (dialog.deviceSet != null) {
			dialog.reloadHandler.sendEmptyMessage(0);
		}
	}
}
