/*
 * Logout confirmation listener that dismisses the dialog, resets the home tab to 0, opens the
 * login screen, flags LoginActivity.loginInProgress and finishes the main activity.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.content.Intent;

import torvedor.manbu.cc.session.DeviceSession;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	LogoutDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity, LoginActivity.class);
		DeviceSession.setTab( 0 );
		activity.openActivity( intent );  
		LoginActivity.loginInProgress = true;
		activity.finish();
	}
}
