/*
 * Background job that fetches one page of driver records for the current device and signals the
 * activity when a page arrives. It writes searchOpt and recordPage onto the activity, and the
 * activity's handler gets message 0 to read recordPage. Nothing is fetched or sent when no device
 * is selected.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.DriverRecordSearchOpt;
import torvedor.manbu.cc.entity.DriverRecordSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DriverRecordLoader implements Runnable {
	final ActivityDriverRecord activity;

	DriverRecordLoader(ActivityDriverRecord activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (DeviceSession.currentDevice == null) {
			return;
		}
		this.activity.searchOpt = new DriverRecordSearchOpt();
		this.activity.searchOpt.setPageIndex(this.activity.pageIndex);
		// The requested size is pageSize times pageSizeFactor; for example, 20 and 2 ask for 40
		// records.
		this.activity.searchOpt
				.setPageSize(this.activity.pageSize * this.activity.pageSizeFactor);
		this.activity.searchOpt.setSerialnumber(DeviceSession.currentDevice
				.getSerialnumber());
		this.activity.recordPage = ApiClient.request(
				"SearchDriverRecord", "opt",
				this.activity.searchOpt, DriverRecordSet.class);
		// Message 0 goes out only for a non-null result, so a null page sends nothing to the
		// handler.
		if (this.activity.recordPage != null)
			this.activity.handler.sendEmptyMessage(0);
	}
}
