/*
 * Runnable that fetches full details for the session's current device by serial number, stores
 * them on the activity and reports the outcome to the activity's handler.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;

final class DeviceDetailFetcher implements Runnable {
	DeviceDetailFetcher(LocationDeviceDetailActivity activity) {
		this.activity = activity;
	}

	final LocationDeviceDetailActivity activity;
	@Override
	public final void run() {
		// With no current device, nothing is fetched and no message is sent.
		if (DeviceSession.currentDevice != null) {
			Map params = new HashMap();
			params.put("SerialNumber",
					DeviceSession.currentDevice.getSerialnumber());
			activity.device = ApiClient.request("GetDeviceDetial",
					params, Device.class);
			if (activity.device  != null)
				activity.handler.sendEmptyMessage(0);
			else
				activity.handler.sendEmptyMessage(1);
		}
	}
}
