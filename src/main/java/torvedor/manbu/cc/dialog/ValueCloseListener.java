package torvedor.manbu.cc.dialog;

import android.view.View;

final class ValueCloseListener implements View.OnClickListener {
	ValueCloseListener(ValueDialog dialog) {
		this.dialog = dialog;
	}

	final ValueDialog dialog;

	/**
	 * Same as cancel: dismisses the dialog and sends no request.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
