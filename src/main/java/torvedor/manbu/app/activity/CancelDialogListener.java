/*
 * Dialog button listener for the main screen that only dismisses the dialog; the stored activity
 * reference is never read.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
