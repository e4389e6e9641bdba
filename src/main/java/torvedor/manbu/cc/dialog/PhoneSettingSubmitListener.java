/*
 * Each click starts a new PhoneSettingSubmitTask for the dialog, so repeated taps send repeated
 * requests.
 */
package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneSettingSubmitListener implements View.OnClickListener {
	final PhoneSettingDialog dialog;

	PhoneSettingSubmitListener(PhoneSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		new PhoneSettingSubmitTask(dialog).execute();
	}

}
