/*
 * Handler that receives the outcome of a login attempt and always closes the progress dialog
 * first. It then either stores the user in DeviceSession and opens HomeActivity, or shows a
 * failure alert.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.User;
import torvedor.manbu.cc.session.DeviceSession;

final class LoginResultHandler extends Handler {
	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}

	final LoginActivity activity;
	@Override
	public final void handleMessage(Message message) {
		activity.progressDialog.dismiss();
		// Message 1 only closes the progress dialog. LoginRunnable sends 0, which reaches the
		// check below.
		if (message.what == 1) {
			return;
		}

		if (activity.loggedIn) {
			DeviceSession.setLoginName(activity.userName);
			DeviceSession.currentUser = new User();
			DeviceSession.currentUser.setLoginName(activity.userName);
			// The session keeps the name and password entered here, and tab 0 is selected before
			// HomeActivity opens.
			DeviceSession.password = activity.password;
			DeviceSession.setTab(0);

			Intent intent = new Intent();
			intent.setClass(activity, HomeActivity.class);
			activity.openActivity(intent);
			activity.finish();
		} else {
			(new AlertDialog.Builder(activity)).setIcon(
					android.R.drawable.ic_menu_info_details).setTitle(
					R.string.login_fail_title).setMessage(
					R.string.login_fail_message).setPositiveButton( 
					R.string.login_fail_ok, new LoginFailureDialogListener(this) ).show();
		}

		super.handleMessage(message);		
	}
}
