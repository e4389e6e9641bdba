package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

final class TrackingSubmitTask extends AsyncTask<Object, Object, Object> {
	TrackingSubmitTask(TrackingIntervalDialog dialog) {
		this.dialog = dialog;
	}

	final TrackingIntervalDialog dialog;

	protected final Object doInBackground(Object[] params) {
		dialog.params.clear();
		dialog.params.put("Serialnumber", DeviceSession.currentDevice
				.getSerialnumber());
		// Sent as typed with no numeric check. Empty input is sent as an empty string.
		String interval = dialog.valueInput.getText().toString();
		String response = null;
		// Only the first button's id selects the SHX007 endpoint with ConTimeSpan. Every other id
		// goes to SHX606SetUploadTime with "time".
		if (dialog.selectedId == R.id.fragment_map_signle2) {
			dialog.params.put("ConTimeSpan", interval);
			response = ApiClient.request(
					"SHX007SetTCITYEASYIntervalforContinuousTracking",
					dialog.params);
		} else {
			dialog.params.put("time", interval);
			response = ApiClient
					.request("SHX606SetUploadTime", dialog.params);
		}
		return response;
	}

	protected final void onPostExecute(Object result) {
		String response = (String) result;
		if (TextUtils.isEmpty(response)) {
			Toast.makeText(dialog.context,
					dialog.context.getResources().getString(R.string.set_error),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(
					dialog.context,
					dialog.context.getResources().getString(
							R.string.set_success), Toast.LENGTH_LONG).show();
			// Only a non-empty response dismisses the dialog. An empty one leaves it open for
			// another submit.
			dialog.dismiss();
		}
	}
}
