package torvedor.manbu.cc.dialog;

import android.view.View;

final class ValueCancelListener implements View.OnClickListener {
	ValueCancelListener(ValueDialog dialog) {
		this.dialog = dialog;
	}

	final ValueDialog dialog;

	/**
	 * Dismisses the dialog without sending the typed value.
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
