package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

final class PhoneNumberSubmitTask extends AsyncTask<Object, Object, Object> {
	PhoneNumberSubmitTask(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}

	final PhoneNumberDialog dialog;

	protected final Object doInBackground(Object[] params) {
		// Cleared first so fields from a previous submit are never sent again.
		dialog.params.clear();
		if ("SHX007SetAuthorizedPhoneNumber".equals(dialog.method)) {
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			dialog.params.put("ButtonNum", "1");
			// The same typed number goes into both the SMS and the call field, always as slot 1.
			dialog.params.put("phonenumberforreceivingSMS",
					dialog.phoneNumberInput.getText().toString());
			dialog.params.put("phonenumberforreceivingcall",
					dialog.phoneNumberInput.getText().toString());
		}
		return ApiClient.request(dialog.method, dialog.params);
	}

	protected final void onPostExecute(Object result) {
		String response=(String) result;
		if(TextUtils.isEmpty(response)){
			Toast.makeText(dialog.context,
					dialog.context.getString(R.string.set_error),
					Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(dialog.context,
					dialog.context.getString(R.string.set_success),
					Toast.LENGTH_LONG).show();
			// Dismissed only once the number is set; a failed save stays open for another try.
			dialog.dismiss();
		}
	}
}
