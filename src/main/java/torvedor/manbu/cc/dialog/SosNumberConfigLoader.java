package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;

final class SosNumberConfigLoader extends AsyncTask<Object, Object, Object> {
	SosNumberConfigLoader(SosNumberDialog dialog) {
		this.dialog = dialog;
	}

	final SosNumberDialog dialog;

	/**
	 * Returns null without making a request when no device is selected.
	 */
	protected final Object doInBackground(Object[] params) {
		Device device=null;
		if (DeviceSession.currentDevice != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("SerialNumber", DeviceSession.currentDevice
					.getSerialnumber());
			device = ApiClient.request("GetDeviceDetial", map,
					Device.class);
		}
		return device;
	}

	protected final void onPostExecute(Object result) {
		Device device=(Device) result;
		// Overwritten even with null. sosConfig is then left as it was.
		dialog.device = device;
		if (dialog.device == null)
			return;
		dialog.sosConfig = device
				.getSHX008_DeviceConfig();
		if (dialog.sosConfig == null)
			return;
	}
}
