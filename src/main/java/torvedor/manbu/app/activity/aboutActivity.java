/*
 * About screen with return and logout handlers. Logout asks for confirmation in a dialog whose
 * buttons are AboutLoginListener and AboutDismissListener, each given this activity. It extends
 * FragmentActivity, so it defines btn_logout, btn_return and the dialog itself.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

public class aboutActivity extends FragmentActivity {

	/**
	 * A public method taking a View is the form that a layout onClick attribute calls.
	 */
	public void btn_logout(View v) {
		showLogoutDialog();
	}

	public void btn_return(View v) {
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// The title bar must be removed before super.onCreate and setContentView add content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		AppManager.getInstance().addActivity(this);
	}
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.myhome_bottompage_logoutmessage);
		builder.setTitle(R.string.myhome_bottompage_logout);
		builder.setPositiveButton(R.string.myhome_bottompage_ok,
				new AboutLoginListener(this));
		builder.setNegativeButton(R.string.myhome_bottompage_cancel,
				new AboutDismissListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
