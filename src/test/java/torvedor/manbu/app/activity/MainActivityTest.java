/*
 * Robolectric tests of the dashboard. startMain grants the notification permission, logs in as
 * demo and starts MainActivity. The first test compares the dashboard's header with the first
 * device row and that device's latest SIM bill, both fetched directly through ApiClient. The tap
 * helper, which ProductPagesTest also imports, pairs press with next, so each button check becomes
 * a comparison of the started Intent's component class name. The logout test confirms the dialog
 * and then checks the screen and session state left behind.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistore;
import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** J2: the dashboard (home tab 0). */
public class MainActivityTest extends AppTestBase {
	/** Taps the view with that text and returns the screen it opened (its class name). */
	static String tap(Activity a, String text) throws InterruptedException {
		press(a, text);
		// next yields the Intent the press started, so its component class name names the screen
		// that was opened.
		return next(a).getComponent().getClassName();
	}

	/** Logs in as demo and starts the dashboard (notifications allowed, as the push asks). */
	static MainActivity startMain() {
		// The permission is granted before the activity starts because the first test asserts
		// DeviceSession.pushStarted once the dashboard is up.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
		// No serial is passed here, so the first test waits for the dashboard itself to set
		// DeviceSession.currentDevice.
		login("demo", "123456", null);
		return start(MainActivity.class);
	}

	@Test
	public void dashboardShowsTheDefaultDeviceAndOpensItsScreens() throws Exception {
		MainActivity main = startMain();
		// A page of size one from demo's devices gives exactly the row the dashboard is expected
		// to show as its default.
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName("demo");
		opt.setPageIndex(1);
		opt.setPageSize(1);
		MobileDevicAndLocation row0 = (MobileDevicAndLocation) ApiClient.searchDevices(opt).getRows().get(0);
		// The bill history is looked up by that row's phone number, and its first row holds the
		// balance the header shows.
		MobileCartHistoreSearchOpt h = new MobileCartHistoreSearchOpt();
		h.setPhoneNum(row0.getTelPhoneNum());
		h.setPageIndex(1);
		h.setPageSize(1);
		MobileCartHistore bill = (MobileCartHistore) ApiClient.request("SearchEUnicomHistory", "opt", h,
				MobileCartHistoreSet.class).getRows().get(0);

		// The current device is set after start, so the header is compared only once currentDevice
		// is non-null.
		waitFor(() -> DeviceSession.currentDevice != null);
		assertEquals(row0.getSerialnumber(), DeviceSession.currentDevice.getSerialnumber());
		assertEquals("设备：" + row0.getDeviecName(), text(main, R.id.main_top_imeiView));
		assertEquals("服务到期：" + row0.getOutTime(), text(main, R.id.tvInfo));
		assertEquals("SIM卡余额:" + bill.getF_Balance(), text(main, R.id.tvTime));
		assertEquals("最后位置:" + row0.getAddress(), text(main, R.id.tvStatus));
		assertTrue(DeviceSession.pushStarted);

		// Besides opening HomeActivity, the monitoring button leaves the session on tab 1.
		assertEquals(HomeActivity.class.getName(), tap(main, "设备监控"));
		assertEquals(1, DeviceSession.getTab());
		assertEquals(EDogMainActivity.class.getName(), tap(main, "区域报警"));
		assertEquals(OBDDevicelistActivity.class.getName(), tap(main, "安全设置"));
		assertEquals(ActivityOBDData.class.getName(), tap(main, "OBD数据"));
		// row 0 is of type 2: its menu
		assertEquals(2, row0.getDeviceTypeID());
		assertEquals(SHX007DevicveDetailMenuActivity2.class.getName(), tap(main, "设备菜单"));
		assertEquals(MoreAppActivity.class.getName(), tap(main, "更多功能"));
		assertEquals(userlistActivity.class.getName(), tap(main, "用户管理"));
		assertEquals(SettingActivity.class.getName(), tap(main, "系统设置"));
	}

	@Test
	public void logoutAsksThenReturnsToLogin() throws Exception {
		MainActivity main = startMain();
		press(main, "注销");
		// Logout asks first, and clicking the positive button of the latest dialog confirms it.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent login = next(main);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Confirming finishes the dashboard, flags the login screen as in progress and resets the
		// session tab to 0.
		assertTrue(main.isFinishing());
		assertTrue(LoginActivity.loginInProgress);
		assertEquals(0, DeviceSession.getTab());
	}
}
