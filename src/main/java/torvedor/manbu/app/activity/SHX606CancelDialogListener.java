/*
 * Dialog button handler that dismisses the dialog and takes no other action.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class SHX606CancelDialogListener implements DialogInterface.OnClickListener {
	
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606CancelDialogListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
