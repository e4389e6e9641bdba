/*
 * Fetches the current device's detail record, as the SHX201 fetcher does. The result goes into the
 * static SHX606DevicveDetailMenuActivity.device, which is one field for the whole class rather
 * than one per instance.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class SHX606DeviceDetailFetcher implements Runnable {
	
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606DeviceDetailFetcher(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		// With no current device there is no request, and the static field keeps its previous
		// value.
		if (DeviceSession.currentDevice!=null) {
			Map<String,String> params = new HashMap<String,String>();
			params.put("SerialNumber", DeviceSession.currentDevice.getSerialnumber());
			SHX606DevicveDetailMenuActivity.device = ApiClient.request("GetDeviceDetial", params, Device.class);
		}
	}
}
