/*
 * Sends the typed phone number and the current device's serial to the dialog's command in the
 * background, then shows the outcome in a toast.
 */
package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class PhoneSettingSubmitTask extends AsyncTask<Object, Object, Object> {
	final PhoneSettingDialog dialog;

	PhoneSettingSubmitTask(PhoneSettingDialog d) {
		dialog = d;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Clear first, because params is the dialog's shared map and may still hold an earlier
		// submit's entries.
		dialog.params.clear();

		// Only TianQinSetCenterNo takes the serial under the key "Serialumber".
		dialog.params.put("TianQinSetCenterNo".equals(dialog.command) ? "Serialumber" : "Serialnumber",
				DeviceSession.currentDevice.getSerialnumber());
		dialog.params.put("PhoneNum", dialog.numberInput.getText().toString());

		return ApiClient.request(dialog.command, dialog.params);
	}

	@Override
	protected void onPostExecute(Object result) {

		String resultStr = (String) result;
		// ApiClient returns "" on failure, so an empty reply keeps the dialog open, and any
		// non-empty reply counts as saved.
		if (TextUtils.isEmpty(resultStr)) {
			Toast.makeText(dialog.context,
					dialog.context.getResources().getString(R.string.save_fail),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(dialog.context,
					dialog.context.getResources().getString(R.string.save_success),
					Toast.LENGTH_LONG).show();

			dialog.dismiss();
		}

		super.onPostExecute(result);
	}

}
