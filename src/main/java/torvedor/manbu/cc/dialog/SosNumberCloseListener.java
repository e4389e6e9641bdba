package torvedor.manbu.cc.dialog;

import android.view.View;

final class SosNumberCloseListener implements View.OnClickListener {
	SosNumberCloseListener(SosNumberDialog dialog) {
		this.dialog = dialog;
	}

	final SosNumberDialog dialog;

	/**
	 * The close icon dismisses directly and sends no phone numbers.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
