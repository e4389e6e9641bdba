package torvedor.manbu.cc.dialog;

import java.util.Date;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class RefreshTask implements Runnable {
	final DeviceListListener listener;

	RefreshTask(DeviceListListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.dialog.searchOpt = new DeviceSearchOpt();
		listener.dialog.searchOpt.setLoginName(DeviceSession.getLoginName());
		listener.dialog.searchOpt.setPageIndex(listener.dialog.pageIndex);
		listener.dialog.searchOpt.setIncludLow(true);
		listener.dialog.searchOpt.setPageSize(listener.dialog.pageSize
				* listener.dialog.pageCount);

		listener.dialog.deviceSet = ApiClient.request("GetDeviceList", "Opt",
				listener.dialog.searchOpt, MobileDevicAndLocationSet.class);

		if (listener.dialog.deviceSet != null) {
			listener.dialog.adapter.setData(listener.dialog.deviceSet.getRows());
			listener.dialog.listView.setAdapter(listener.dialog.adapter);
		}
		listener.dialog.listView.stopRefresh();
		listener.dialog.listView.stopLoadMore();

		listener.dialog.listView.setRefreshTime("" + new Date().toLocaleString());
	}
}
