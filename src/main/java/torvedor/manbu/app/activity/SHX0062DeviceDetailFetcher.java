/*
 * Fetches details of the session's current device by its serial number and stores the decoded
 * Device in the activity's device field.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;

class SHX0062DeviceDetailFetcher
  implements Runnable
{
	SHX0062DeviceDetailFetcher(SHX0062DevicveDetailMenuActivity1 activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		// Without a current device no request is made, and the activity's device keeps its
		// previous value.
		if (DeviceSession.currentDevice == null)
			return;
		Map params = new HashMap();
		String serialNumber = DeviceSession.currentDevice.getSerialnumber();
		params.put("SerialNumber", serialNumber);
		this.activity.device = ApiClient.request("GetDeviceDetial",
				params, Device.class);
	}
	private final SHX0062DevicveDetailMenuActivity1 activity;
}
