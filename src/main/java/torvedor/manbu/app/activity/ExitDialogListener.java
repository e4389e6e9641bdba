/*
 * Login-screen dialog button listener that dismisses the dialog and then finishes the login
 * activity, closing that screen.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	ExitDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	final LoginActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();  
		activity.finish();
	}
}
