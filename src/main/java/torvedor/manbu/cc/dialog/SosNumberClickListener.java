package torvedor.manbu.cc.dialog;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

final class SosNumberClickListener implements View.OnClickListener {
	SosNumberClickListener(SosNumberDialog dialog) {
		this.dialog = dialog;
		params = new HashMap<String, String>();
		result = "";
	}

	final SosNumberDialog dialog;
	Map<String, String> params;
	String result;

	public final void onClick(View v) {
		// With no current device, even the dismiss button does nothing.
		if(DeviceSession.currentDevice==null)return;
		switch (v.getId()) {
		case R.id.wallset_cancel:
			dialog.dismiss();
			break;
		case R.id.close:
			// params is reused across clicks. It is cleared so only this request's keys are sent.
			params.clear();
			params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			params.put("Password", "");
			params.put("Opt", "A");
			params.put("Tel1", dialog.phoneNumber1Input.getText().toString());
			params.put("Tel2", dialog.phoneNumber2Input.getText().toString());
			params.put("Tel3", dialog.phoneNumber3Input.getText().toString());
			params.put("Tel4", dialog.phoneNumber4Input.getText().toString());
			// An empty response maps to code 8 and anything else to 9. See SosNumberHandler.
			result = ApiClient.request("SHX008SetPhoneNumber", params);
			if (TextUtils.isEmpty(result)) {
				dialog.handler.sendEmptyMessage(8);
			} else {
				dialog.handler.sendEmptyMessage(9);
			}
			break;
		default:
			break;
		}
	}
}
