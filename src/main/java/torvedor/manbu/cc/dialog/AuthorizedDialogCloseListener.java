package torvedor.manbu.cc.dialog;

import android.view.View;

final class AuthorizedDialogCloseListener implements View.OnClickListener {
	final AuthorizedNumberDialog dialog;

	AuthorizedDialogCloseListener(AuthorizedNumberDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Dismisses the dialog without sending any of the number fields.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
