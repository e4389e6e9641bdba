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

class SHX0062LocationReportTask extends AsyncTask
{
	SHX0062LocationReportTask(SHX0062DevicveDetailMenuActivity1 activity)
	{
		this.activity = activity;
	}

	protected Object doInBackground(Object[] args)
	{
		HashMap params = new HashMap();
		// No null check here: DeviceSession.currentDevice must be set before execute is called.
		String serialnumber = DeviceSession.currentDevice.getSerialnumber();
		params.put("Serialnumber", serialnumber);
		return ApiClient
				.request("SHX007RequestOneSingleLocationReport", params);
	}

	/**
	 * Runs on the UI thread; a null reply also counts as failure, because isEmpty treats null as
	 * empty.
	 */
	protected void onPostExecute(Object reply)
	{
		// An empty reply means the request failed.
		String text = TextUtils.isEmpty((String) reply) ? "操作失败" : "操作成功";
		Toast.makeText(this.activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}

	final private SHX0062DevicveDetailMenuActivity1 activity;
}
