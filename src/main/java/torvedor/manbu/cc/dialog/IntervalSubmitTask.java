package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class IntervalSubmitTask extends AsyncTask<Object, Object, Object> {
	final IntervalSettingDialog dialog;

	IntervalSubmitTask(IntervalSettingDialog d) {
		dialog = d;
	}

	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();

		if ("TianqinSetinterval".equals(dialog.command)) {

			dialog.params.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());

			String interval = dialog.intervalInput.getText().toString();

			dialog.params.put("interval", interval);
			dialog.params.put("count", "65535");
		} else if ("SHX007SetTCITYEASYIntervalforContinuousTracking"
				.equals(dialog.command)) {
			dialog.params.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());
			String interval = dialog.intervalInput.getText().toString();

			dialog.params.put("ConTimeSpan", interval);
		}

		return ApiClient.request(dialog.command, dialog.params);
	}

	@Override
	protected void onPostExecute(Object result) {
		String resultStr = (String) result;

		if (TextUtils.isEmpty(resultStr)) {
			Toast.makeText(dialog.context, dialog.context.getResources()
					.getString(R.string.save_fail),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(dialog.context, dialog.context.getResources()
					.getString(R.string.save_success),
					Toast.LENGTH_LONG).show();

			dialog.dismiss();
		}
	}
}
