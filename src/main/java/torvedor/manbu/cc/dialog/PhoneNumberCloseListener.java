package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneNumberCloseListener implements View.OnClickListener {
	PhoneNumberCloseListener(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}

	final PhoneNumberDialog dialog;

	/**
	 * Same as cancel: dismisses the dialog and sends no request.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
