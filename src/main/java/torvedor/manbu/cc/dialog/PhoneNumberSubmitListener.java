package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneNumberSubmitListener implements View.OnClickListener {
	PhoneNumberSubmitListener(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}

	final PhoneNumberDialog dialog;

	/**
	 * Each click starts a new task, so repeated taps send repeated requests.
	 */
	public final void onClick(View v) {
		new PhoneNumberSubmitTask(dialog).execute();
	}
}
