package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;

final class AuthorizedNumberDetailLoader extends AsyncTask<Object, Object, Object> {
	AuthorizedNumberDetailLoader(AuthorizedNumberDialog dialog) {
		this.dialog = dialog;
	}

	final AuthorizedNumberDialog dialog;

	/**
	 * Returns null without making a request when no device is selected.
	 */
	protected final Object doInBackground(Object[] params) {
		Device device=null;
		if (DeviceSession.currentDevice != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("SerialNumber", DeviceSession.currentDevice
					.getSerialnumber());
			device = ApiClient.request("GetDeviceDetial",map , Device.class);
		}
		return device;
	}

	protected final void onPostExecute(Object result) {
		Device device=(Device) result;
		// Assigned even when null, which clears an earlier device. config keeps its old value in
		// that case.
		dialog.device = device;
		if (dialog.device == null)
			return;
		dialog.config = device
				.getSHX007Device_Config();
		if (dialog.config == null)
			return;

	}
}
