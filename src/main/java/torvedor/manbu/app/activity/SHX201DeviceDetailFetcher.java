/*
 * Fetches the current device's detail record by serial number into the activity's device field.
 * With no current device, no request is made and the field keeps its old value.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class SHX201DeviceDetailFetcher implements Runnable {
	
	final SHX201DevicveDetailMenuActivity1 activity;
	
	SHX201DeviceDetailFetcher(SHX201DevicveDetailMenuActivity1 activity) {
		this.activity = activity;
	}
	
	public final void run() {
		if (DeviceSession.currentDevice!=null) {
			Map<String,String> params = new HashMap<String,String>();
			params.put("SerialNumber", DeviceSession.currentDevice.getSerialnumber());
			// The field is assigned directly, so it holds whatever request returns.
			activity.device = ApiClient.request("GetDeviceDetial", params, Device.class);
		}
	}
}
