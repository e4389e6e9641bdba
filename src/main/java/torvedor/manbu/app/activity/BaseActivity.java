/*
 * Base for the app's screens. onCreate hides the title bar and stores the activity and its
 * resources in public fields. openActivity and startActivityBackAnim start a screen with a fixed
 * transition pair, and the back key finishes the screen with the slide-fade pair. Among the
 * methods taking a View, the return handlers finish the screen. btn_logout, showConfirmDialog and
 * showLogoutDialog all open the same confirm dialog, whose positive button finishes the screen.
 */
package torvedor.manbu.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import torvedor.manbu.cc.R;

/**
 * 所有activity的基类，
 * 提供公共ui操作如toast等与跳转的方法
 * 提供AlertDialog
 *
 */
public class BaseActivity extends Activity{

	public Context context;
	public Resources resources;


	public final void openActivity(Intent intent){
		startActivity(intent);
		// overridePendingTransition applies to the transition just started, so it has to follow
		// startActivity.
		this.overridePendingTransition(R.anim.slide_fade_in, R.anim.hold);
	}


	public final void startActivityBackAnim(Intent intent){
		startActivity(intent);
		this.overridePendingTransition(R.anim.back_in, R.anim.back_out);
	}

	void showToast(String msg){
		Toast.makeText(this.getApplicationContext(), msg,
				Toast.LENGTH_LONG).show();
	}

	void showMessage(String msg){
		showToast(msg);
	}

	/** Shown after a command is handed to the server: the device answers later. */
	void showWaitDialog(){
		// Indeterminate and cancelable. The dialog is not kept, so only the user closes it, by
		// pressing back or touching outside.
		ProgressDialog dialog = ProgressDialog.show(this, null, getStr(R.string.command_sent_wait), true, true);
		dialog.setCanceledOnTouchOutside(true);
	}
	public final void showDefaultToast(){
		String msg=getStr(R.string.connect_fail);
		Toast.makeText(this.getApplicationContext(), msg,
				Toast.LENGTH_LONG).show();
	}

	public final String getStr(int res) {
		return getResources().getString(res);
	}


	public void btn_return(View view){
		this.finish();
	}

	protected void showLogoutConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.logoutStr);
		builder.setTitle(R.string.hint);
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Finishes only this screen.
						finish();
					}
				});
		builder.setNegativeButton(R.string.filter_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	protected void showConfirmDialog() {
		showLogoutConfirm();
	}

	protected void showLogoutDialog() {
		showLogoutConfirm();
	}

	public void do_return(View view) {
		finish();
	}

	public void btn_rentun(View view){
		this.finish();
	}

	public void btn_logout(View view){
		showLogoutConfirm();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// context is this activity itself, set before a subclass's own onCreate code continues.
		this.context = this;
		this.resources = getResources();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumed here: the screen finishes with the same transition pair that openActivity uses,
		// and returning true skips the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_fade_in, R.anim.hold);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	protected void onPause() {
		super.onPause();
	}



	@Override
	protected void onResume() {
		super.onResume();
	}
}
