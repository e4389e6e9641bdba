/*
 * Worker that requests the current device's SHX913 check results by serial number and stores the
 * list on the activity. It then posts message 0 to the activity's handler, which starts the
 * progress display. No request is made when no device is selected.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;

import torvedor.manbu.cc.entity.SHX913Response;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class ObdCheckLoader implements Runnable {
	final ActivityOBDCheck activity;

	ObdCheckLoader(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (DeviceSession.currentDevice != null) {
			HashMap params = new HashMap();
			params.clear();
			params.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());
			this.activity.responses = ApiClient.requestList(
					"GetSHX913SHX913Resp", params,
					SHX913Response.class);
			// A null list sends no message, so message 2 never follows and this path does not hide
			// the loading view.
			if (this.activity.responses != null)
				this.activity.handler.sendEmptyMessage(0);
		}
	}
}
