/*
 * Button listener for the login-failure alert; its onClick does nothing itself, and the alert
 * closes on the button press.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class LoginFailureDialogListener implements android.content.DialogInterface.OnClickListener {
	LoginFailureDialogListener(LoginResultHandler handler) {
		this.handler = handler;
	}

	final LoginResultHandler handler;
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
