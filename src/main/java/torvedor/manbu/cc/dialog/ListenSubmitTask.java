package torvedor.manbu.cc.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class ListenSubmitTask extends AsyncTask<Object, Object, Object> {
	final ListenSettingDialog dialog;

	ListenSubmitTask(ListenSettingDialog d) {
		dialog = d;
	}

	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();

		if ("SHX007SetTelephoneNumberforWiretapping".equals(dialog.command)) {
			dialog.params.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());
			String number = dialog.numberInput.getText().toString();

			dialog.params.put("TelNumber", number);

		} else if ("TianQinSetListen".equals(dialog.command)) {
			dialog.params.put("Serialumber",
					DeviceSession.currentDevice.getSerialnumber());
			String number = dialog.numberInput.getText().toString();

			dialog.params.put("PhoneNum", number);
		}

		return ApiClient.request(dialog.command, dialog.params);
	}

	@Override
	protected void onPostExecute(Object result) {
		String resultStr = (String) result;

		if (TextUtils.isEmpty(resultStr)) {
			Toast.makeText(dialog.context,
					dialog.context.getResources().getString(R.string.save_fail), Toast.LENGTH_LONG)
					.show();
			return;
		}
		Toast.makeText(dialog.context,
				dialog.context.getResources().getString(R.string.save_success), Toast.LENGTH_LONG)
				.show();

		dialog.dismiss();
	}

}
