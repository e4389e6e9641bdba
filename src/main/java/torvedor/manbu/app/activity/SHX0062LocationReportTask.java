package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Asks the server for one location report from the current device.
 */
class SHX0062LocationReportTask extends AsyncTask
{
	SHX0062LocationReportTask(SHX0062DevicveDetailMenuActivity1 paramActivity)
	{
		this.activity = paramActivity;
	}

	protected Object doInBackground(Object[] args)
	{
		HashMap localHashMap = new HashMap();
		// currentDevice must be set before execute, since it is read without a null check.
		String serialnumber = DeviceSession.currentDevice.getSerialnumber();
		localHashMap.put("Serialnumber", serialnumber);
		return ApiClient
				.request("SHX007RequestOneSingleLocationReport", localHashMap);
	}

	protected void onPostExecute(Object paramObject1)
	{
		// An empty reply means the request failed.
		String text = TextUtils.isEmpty((String) paramObject1) ? "操作失败" : "操作成功";
		Toast.makeText(this.activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}

	final private SHX0062DevicveDetailMenuActivity1 activity;
}
