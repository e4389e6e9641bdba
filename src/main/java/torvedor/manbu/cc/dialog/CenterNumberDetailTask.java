/*
 * Fetches the details of the selected device on a background thread for CenterNumberDialog, which
 * starts it in onCreate. It sends GetDeviceDetial keyed by SerialNumber and passes the parsed
 * Device on to the result step on the UI thread. With no device selected, it makes no request and
 * the result is null.
 */
package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;

final class CenterNumberDetailTask extends AsyncTask<Object, Object, Object> {
	final CenterNumberDialog dialog;

	CenterNumberDetailTask(CenterNumberDialog d) {
		dialog = d;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The selection is read on the worker thread, so the device chosen when the task runs is
		// the one fetched.
		if (DeviceSession.currentDevice != null) {
			Map<String, String> deviceParams = new HashMap<String, String>();
			deviceParams.put("SerialNumber",
					DeviceSession.currentDevice.getSerialnumber());

			Device device = ApiClient.request("GetDeviceDetial",
					deviceParams, Device.class);

			return device;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {

		Device device = (Device) result;
		if (device != null) {

			if (!TextUtils.isEmpty(device.getTelPhoneNum())) {
			}
		}
	}

}
