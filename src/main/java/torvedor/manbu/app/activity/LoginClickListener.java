/*
 * Login button listener that saves the form to the private "LoginOpt" preferences and then starts
 * the login with the typed name and password.
 */
package torvedor.manbu.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

final class LoginClickListener implements android.view.View.OnClickListener {
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	final LoginActivity activity;
	
	@Override
	public final void onClick(View view) {
		CheckBox cb_savepwd = (CheckBox) activity
				.findViewById(torvedor.manbu.cc.R.id.IsRememberPwd);
		CheckBox cb_autologin = (CheckBox) activity
				.findViewById(torvedor.manbu.cc.R.id.IsAutoLogin);
		EditText txt_username = (EditText) activity
				.findViewById(torvedor.manbu.cc.R.id.UserName);
		EditText txt_password = (EditText) activity
				.findViewById(torvedor.manbu.cc.R.id.Password);
		SharedPreferences sp = activity.getSharedPreferences(
				"LoginOpt", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();// 获取编辑器
		editor.putBoolean("islogin_cb_savepwd",
				cb_savepwd.isChecked());
		editor.putBoolean("islogin_cb_AutoLogin",
				cb_autologin.isChecked());
		editor.putString("LoginName", txt_username.getText()
				.toString());
		// The password is kept only if remember-password or auto-login is checked. With both
		// unchecked, any stored password is removed.
		if (cb_savepwd.isChecked() || cb_autologin.isChecked()) {
			editor.putString("PassWord", txt_password.getText()
					.toString());
		} else {
			editor.remove("PassWord");
		}
		// commit writes synchronously, so the preferences are saved before login is called,
		// whatever the login result.
		editor.commit();// 提交

		activity.login(txt_username.getText().toString(), txt_password
				.getText().toString());
	}

}
