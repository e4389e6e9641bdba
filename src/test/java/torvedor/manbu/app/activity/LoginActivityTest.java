package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/** J1: the login screen, its saved options and where a login attempt leads. */
public class LoginActivityTest extends AppTestBase {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("LoginOpt", 0);
	}

	/** Types the name and password, ticks the boxes as given and taps Login. */
	static void tapLogin(LoginActivity a, String name, String password, boolean savePwd, boolean auto) {
		((TextView) a.findViewById(R.id.UserName)).setText(name);
		((TextView) a.findViewById(R.id.Password)).setText(password);
		((CheckBox) a.findViewById(R.id.IsRememberPwd)).setChecked(savePwd);
		((CheckBox) a.findViewById(R.id.IsAutoLogin)).setChecked(auto);
		a.findViewById(R.id.BtnLogin).performClick();
	}

	@Test
	public void loginSavesOptionsAndOpensHomeOnItsFirstTab() throws Exception {
		DeviceSession.setTab(3);
		LoginActivity login = start(LoginActivity.class);
		tapLogin(login, "demo", "123456", true, false);
		Intent home = next(login);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("demo", DeviceSession.getLoginName());
		assertTrue(login.isFinishing());
		assertEquals(0, start(HomeActivity.class).getTabHost().getCurrentTab());
		// the next start of the login screen shows what was saved
		LoginActivity again = start(LoginActivity.class);
		assertEquals("demo", text(again, R.id.UserName));
		assertEquals("123456", text(again, R.id.Password));
		assertTrue(((CheckBox) again.findViewById(R.id.IsRememberPwd)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.IsAutoLogin)).isChecked());
	}

	@Test
	public void failedLoginsShowTheirDialogsAndStay() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		// wrong password: the failure dialog; with neither box ticked the password is not kept
		tapLogin(login, "demo", "999999", false, false);
		assertDialog("登录失败", "用户名或密码错误，请重试");
		assertFalse(prefs().contains("PassWord"));
		assertEquals("demo", prefs().getString("LoginName", null));
		// no network: the no-network dialog, no attempt
		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ShadowAlertDialog.reset();
		tapLogin(login, "demo", "123456", true, false);
		assertDialog("错误提示", "网络不可用，请检查网络设置");
		// the server does not answer: the failure dialog, not a crash
		shadowOf(cm).setActiveNetworkInfo(net);
		server.stop();
		ShadowAlertDialog.reset();
		tapLogin(login, "demo", "123456", true, false);
		assertDialog("登录失败", "用户名或密码错误，请重试");
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	/** Waits for the login's wait dialog to give way to another dialog, and checks that one. */
	static void assertDialog(String title, String message) throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(title, shadowOf(d).getTitle().toString());
		assertEquals(message, shadowOf(d).getMessage().toString());
	}

	@Test
	public void tickedAutoLoginLogsInOnStart() throws Exception {
		LoginActivity.loginInProgress = false; // as in a fresh start (a logout sets it)
		// remember-password off: the password is kept for auto-login but not shown
		prefs().edit().putBoolean("islogin_cb_AutoLogin", true).putBoolean("islogin_cb_savepwd", false)
				.putString("LoginName", "szfleet").putString("PassWord", "666666").commit();
		LoginActivity login = start(LoginActivity.class);
		assertEquals("", text(login, R.id.Password));
		assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
		assertEquals("szfleet", DeviceSession.getLoginName());
	}
}
