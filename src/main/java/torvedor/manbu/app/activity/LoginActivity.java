/*
 * Runs the login screen. onCreate restores the remember-password and auto-login options and the
 * saved name and password from the "LoginOpt" preferences, and auto-login calls login right away.
 * login stores the credentials, checks connectivity, and then either shows a no-network alert or
 * shows a progress dialog and runs LoginRunnable on a new thread, with LoginResultHandler created
 * here for the result. Back only offers the exit confirmation while no login thread is running.
 */
package torvedor.manbu.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;

@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity {
	/**
	 * A static flag shared by all instances. onCreate skips auto-login when it is true, and login
	 * clears it on every call.
	 */
	public static boolean loginInProgress = false;

	String userName;
	String password;
	ProgressDialog progressDialog;
	Thread loginThread;
	Boolean loggedIn;
	/**
	 * Both are built during construction; the handler binds to the main thread's looper and the
	 * runnable keeps a reference to this activity.
	 */
	Handler handler = new LoginResultHandler(this);
	Runnable loginTask = new LoginRunnable(this);

	public final void login(final String userName, final String password) {
		loginInProgress = false;
		this.userName = userName;
		this.password = password;
		// The credentials are also copied to static DeviceSession fields so that other code can
		// read them.
		DeviceSession.userName = userName;
		DeviceSession.password = password;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so both cases count
		// as offline.
		if (networkInfo == null || !networkInfo.isConnected()) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_menu_info_details)
					.setTitle(R.string.error_tip)
					.setMessage(R.string.error_no_net_message)
					.setPositiveButton(R.string.login_ok,
							new NoOpDialogListener(this)).show();
		} else {
			String title = getResources().getString(R.string.login_wait_title);
			String message = getResources().getString(
					R.string.login_wait_message);
			// The dialog is indeterminate and cancelable. Cancelling it only closes the dialog;
			// the login thread keeps running.
			progressDialog = ProgressDialog.show(this, title, message, true);
			progressDialog.setCancelable(true);
			// A new thread is made on each call, and loginThread is kept so that onBackPressed can
			// tell whether one is still alive.
			loginThread = new Thread(loginTask);
			loginThread.start();
		}
	}

	@Override
	protected final void showConfirmDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage(R.string.login_confirm_exit);
		b.setTitle(R.string.login_tip);
		b.setPositiveButton(R.string.login_ok, new ExitDialogListener(this));
		b.setNegativeButton(R.string.login_cancel, new DismissDialogListener(
				this));
		b.create().show();
	}

	@Override
	public void onBackPressed() {
		// While the login thread is alive, back does nothing.
		if (loginThread == null || (!loginThread.isAlive())) {
			showConfirmDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login_main);
		AppManager.getInstance().addActivity(this);

		// On first run, save-password defaults on, auto-login off, and name and password default
		// to empty.
		SharedPreferences sharedata = getSharedPreferences("LoginOpt", Context.MODE_PRIVATE);
		Boolean savePwd = sharedata.getBoolean("islogin_cb_savepwd", true);
		Boolean autoLogin = sharedata.getBoolean("islogin_cb_AutoLogin", false);
		String strName = sharedata.getString("LoginName", "");
		String strPass = sharedata.getString("PassWord", "");
		CheckBox savePwdView = (CheckBox) findViewById(R.id.IsRememberPwd);
		savePwdView.setChecked(savePwd);
		CheckBox autoLoginView = (CheckBox) findViewById(R.id.IsAutoLogin);
		autoLoginView.setChecked(autoLogin);
		EditText userNameView = (EditText) findViewById(R.id.UserName);
		EditText passwordView = (EditText) findViewById(R.id.Password);
		userNameView.setText(strName);
		// The saved password is placed in the field only when remember-password is checked.
		if (savePwdView.isChecked()) {
			passwordView.setText(strPass);
		}
		// Auto-login submits the saved password, which is kept for it even with remember-password
		// off (the password field then stays empty).
		if (autoLoginView.isChecked()) {
			if (!loginInProgress) {
				login(userNameView.getText().toString(), strPass);
			}
		}

		OnClickListener clickListener = new LoginClickListener(this);
		Button loginBtnView = (Button) findViewById(R.id.BtnLogin);
		loginBtnView.setOnClickListener(clickListener);
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onPause() {
		super.onPause();

		// The progress dialog is dismissed on pause so it is not left showing while the activity
		// is in the background.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to onBackPressed (exit confirmation); other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

}
