package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Requests one location report for the current device on a background thread, then confirms with a
 * toast, or says it failed.
 */
final class SHX201LocationReportTask extends AsyncTask<Object, Object, Object> {
	
	final SHX201DevicveDetailMenuActivity1 activity;
	
	SHX201LocationReportTask(SHX201DevicveDetailMenuActivity1 activity) {
		this.activity = activity;
	}
	
	protected final Object doInBackground(Object... params) {
		Map<String, String> param = new HashMap<String,String>();
		// DeviceSession.currentDevice must be non-null here; a null device throws inside
		// doInBackground.
		param.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
		return ApiClient.request("SHX007RequestOneSingleLocationReport", param);
	}
	protected final void onPostExecute(Object result) {
		// An empty reply means the request failed.
		Toast.makeText(activity.getApplicationContext(),
				TextUtils.isEmpty((String) result) ? "操作失败" : "操作成功", Toast.LENGTH_LONG)
				.show();
	}
}
