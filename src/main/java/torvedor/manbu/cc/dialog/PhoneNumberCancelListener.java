package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneNumberCancelListener implements View.OnClickListener {
	PhoneNumberCancelListener(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}

	final PhoneNumberDialog dialog;

	/**
	 * Dismisses the dialog without sending the typed number to the server.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
