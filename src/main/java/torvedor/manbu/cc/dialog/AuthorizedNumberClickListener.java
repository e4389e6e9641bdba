package torvedor.manbu.cc.dialog;

import android.text.TextUtils;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Sends one authorized-number slot per save button and reports the outcome to the dialog's handler
 * as a message code.
 */
final class AuthorizedNumberClickListener implements View.OnClickListener {
	AuthorizedNumberClickListener(AuthorizedNumberDialog dialog) {
		this.dialog = dialog;
	}

	final AuthorizedNumberDialog dialog;

	public final void onClick(View v) {
		// With no current device selected, every button here does nothing.
		if(DeviceSession.currentDevice==null)return;
		switch (v.getId()) {
		
		case R.id.devicedetail_save1:
			// The shared params map is cleared first so keys from another button's request never
			// carry into this one.
			dialog.params.clear();
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			dialog.params.put("ButtonNum", "1");
			// config is filled by AuthorizedNumberDetailLoader and is still null until that task has
			// finished.
			dialog.params.put("phonenumberforreceivingSMS",
					dialog.config == null ? null : dialog.config
							.getKeySOSSMSNo());
			dialog.params
					.put("phonenumberforreceivingcall", dialog.sosNumberInput
							.getText().toString());

			String response = ApiClient
					.request("SHX007SetAuthorizedPhoneNumber",
							dialog.params);
			// Each slot has its own code pair, empty response first: slot 1 sends 6/7, slot 2 0/1,
			// slot 3 2/3 and slot 4 4/5.
			if (TextUtils.isEmpty(response)) {
				dialog.handler.sendEmptyMessage(6);
			} else {
				dialog.handler.sendEmptyMessage(7);
			}
			break;
		 
		case R.id.devicedetail_save2:
			dialog.params.clear();
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			dialog.params.put("ButtonNum", "2");
			dialog.params.put("phonenumberforreceivingSMS",
					dialog.config == null ? "" : dialog.config
							.getKey1SMSNo());
			dialog.params.put("phonenumberforreceivingcall",
					dialog.phoneNumber1Input.getText().toString());

			String response2 = ApiClient.request(
					"SHX007SetAuthorizedPhoneNumber", dialog.params);
			if (TextUtils.isEmpty(response2)) {
				dialog.handler.sendEmptyMessage(0);
			} else {
				dialog.handler.sendEmptyMessage(1);
			}
			break;
		case R.id.devicedetail_save3:
			dialog.params.clear();
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			dialog.params.put("ButtonNum", "3");
			dialog.params.put("phonenumberforreceivingSMS",
					dialog.config == null ? "" : dialog.config
							.getKey2SMSNo());
			dialog.params
					.put("phonenumberforreceivingcall", dialog.phoneNumber2Input
							.getText().toString());

			String response3 = ApiClient
					.request("SHX007SetAuthorizedPhoneNumber",
							dialog.params);
			if (TextUtils.isEmpty(response3)) {
				dialog.handler.sendEmptyMessage(2);
			} else {
				dialog.handler.sendEmptyMessage(3);
			}
			break;
		case R.id.devicedetail_save4:
			dialog.params.clear();
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			dialog.params.put("ButtonNum", "4");
			dialog.params.put("phonenumberforreceivingSMS",
					dialog.config == null ? null : dialog.config
							.getKey3SMSNo());
			dialog.params
					.put("phonenumberforreceivingcall", dialog.phoneNumber3Input
							.getText().toString());

			String response4 = ApiClient
					.request("SHX007SetAuthorizedPhoneNumber",
							dialog.params);
			if (TextUtils.isEmpty(response4)) {
				dialog.handler.sendEmptyMessage(4);
			} else {
				dialog.handler.sendEmptyMessage(5);
			}
			break;
		case R.id.devicedetail_save5:
			dialog.params.clear();
			dialog.params.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			// This button calls a different endpoint and sends only the serial number and
			// TelNumber. Its codes are 8/9.
			String telNumber = dialog.wiretapNumberInput.getText().toString();
			dialog.params.put("TelNumber", telNumber);

			String response5 = ApiClient
					.request("SHX007SetTelephoneNumberforWiretapping",
							dialog.params);

			if (TextUtils.isEmpty(response5)) {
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
