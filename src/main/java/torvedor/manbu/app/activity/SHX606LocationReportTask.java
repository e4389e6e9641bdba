package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Sends the same one-location-report request as SHX201LocationReportTask, bound to the SHX606
 * activity, and toasts whether it succeeded.
 */
final class SHX606LocationReportTask extends AsyncTask<Object, Object, Object> {
	
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606LocationReportTask(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	protected final Object doInBackground(Object... params) {
		Map<String, String> param = new HashMap<String,String>();
		// currentDevice must be non-null here, or doInBackground throws.
		param.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
		return ApiClient.request("SHX007RequestOneSingleLocationReport", param);
	}
	protected final void onPostExecute(Object result) {
		// An empty reply means the request failed.
		Toast.makeText(activity.getApplicationContext(), TextUtils.isEmpty((String) result) ? "操作失败" : "操作成功",
				Toast.LENGTH_LONG).show();
	}
}
