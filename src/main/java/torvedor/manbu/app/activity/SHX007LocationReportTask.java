/*
 * In the background, asks the server for one location report from the session's current device,
 * then shows a toast saying whether the reply was empty.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

class SHX007LocationReportTask extends AsyncTask {
	SHX007LocationReportTask(SHX007DevicveDetailMenuActivity2 activity) {
		this.activity = activity;
	}

	protected Object doInBackground(Object[] params) {
		HashMap map = new HashMap();
		// No null check here: DeviceSession.currentDevice must be set before execute is called.
		String serialnumber = DeviceSession.currentDevice.getSerialnumber();
		map.put("Serialnumber", serialnumber);
		return ApiClient.request("SHX007RequestOneSingleLocationReport", map);
	}

	/**
	 * Runs on the UI thread; a null reply also counts as failure, because isEmpty treats null as
	 * empty.
	 */
	protected void onPostExecute(Object param) {
		// An empty reply means the request failed.
		String opSuccess = TextUtils.isEmpty((String) param) ? "操作失败" : "操作成功";
		Toast.makeText(this.activity.getApplicationContext(), opSuccess, Toast.LENGTH_LONG)
				.show();
	}

	private final SHX007DevicveDetailMenuActivity2 activity;
}
