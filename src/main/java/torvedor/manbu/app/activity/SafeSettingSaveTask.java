/*
 * Sends an SHX913DOpt for the current device to the server and reports the outcome as a message.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.SHX913DOpt;
import torvedor.manbu.cc.net.api.ApiClient;

final class SafeSettingSaveTask extends AsyncTask {
	
	final ActivitySafeSetting activity;
	
	SafeSettingSaveTask(ActivitySafeSetting activity) {
		this.activity = activity;
	}
	
	protected final Object doInBackground(Object...params) {
		// The serial number is quoted, and the option's toString is embedded as the opt value.
		// execute must therefore be given SHX913DOpt values, so that params is an SHX913DOpt
		// array.
		String json = "{\"Serialnumber\":\"" + DeviceSession.currentDevice.getSerialnumber()
				+"\",\"opt\":" + ((SHX913DOpt[])params)[0] + "}";
		return ApiClient.send("SetSHX913DOpt", json);
	}
	
	protected final void onPostExecute(Object param) {
		// Only an empty-string reply counts as failure. Any other reply, including null, shows
		// success.
		activity.showMessage("".equals(param) ? "设置失败" : "设置成功");
	}
}
