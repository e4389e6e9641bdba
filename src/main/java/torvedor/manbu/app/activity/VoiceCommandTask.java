/*
 * Sends a text command to the session's current device in the background and shows the server's
 * reply as a toast.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

class VoiceCommandTask extends AsyncTask
{
	VoiceCommandTask(SHX007VoiceCommandActivity activity)
	{
		this.activity = activity;
	}

	protected Object doInBackground(Object[] params)
	{
		// The cast holds because the caller passes a String[], which varargs hands over as the
		// array itself.
		String strings[] = (String[]) params;
		HashMap map = new HashMap();
		// DeviceSession.currentDevice must be set before execute is called; it is not checked for
		// null.
		String serialNumber = DeviceSession.currentDevice.getSerialnumber();
		map.put("Serialnumber", serialNumber);
		map.put("CommandText", strings[0]);
		return ApiClient.request("SHX007SendSoundCommand", map);
	}

	protected void onPostExecute(Object result)
	{
		String reply = (String) result;
		// The reply text is shown as it is, with no success check.
		Toast.makeText(this.activity.getApplicationContext(), reply, Toast.LENGTH_LONG).show();
		super.onPostExecute(reply);
	}

	private final SHX007VoiceCommandActivity activity;
}
