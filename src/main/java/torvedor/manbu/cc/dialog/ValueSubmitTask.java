package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

final class ValueSubmitTask extends AsyncTask<Object, Object, Object> {
	ValueSubmitTask(ValueDialog dialog) {
		this.dialog = dialog;
	}

	final ValueDialog dialog;

	protected final Object doInBackground(Object[] params) {
		// Cleared so the map holds exactly the serial number and the value.
		dialog.params.clear();
		dialog.params.put("Serialnumber", DeviceSession.currentDevice
				.getSerialnumber());
		String value = dialog.valueInput.getText().toString();
		// Sent as typed. An empty field is sent as an empty string.
		dialog.params.put("value", value);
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
			// Dismissed only once the value is set; a failed one stays open for another try.
			dialog.dismiss();
		}
	}
}
