/*
 * Dismisses the dialog it is attached to, whichever button index is passed, and does nothing else.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class SHX606CloseDialogListener implements DialogInterface.OnClickListener {
	
	final SHX606DevicveDetailMenuActivity activity;
	
	SHX606CloseDialogListener(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
