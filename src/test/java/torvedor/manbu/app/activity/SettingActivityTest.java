/*
 * Robolectric tests of the settings screen and the screens it opens: the push toggle, the update
 * check, about with its logout, feedback, and the settings list rows. Results are read from shared
 * preferences, DeviceSession flags, the latest alert dialog or toast, and the test server's db
 * field, whose feedback array holds what the feedback screen sent.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** J24: settings (push switch, update check, about and its logout, feedback, the settings rows). */
public class SettingActivityTest extends AppTestBase {
	@Test
	public void pushSwitchStoresItsStateAndStartsOrStopsPush() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		// Push is started first, so the first click turns it off and the second turns it back on.
		DeviceSession.startPush(settings); // as the dashboard leaves it
		settings.findViewById(R.id.toggle_push).performClick();
		// Each read uses the opposite of the expected value as its default, so the check passes
		// only if the push key was really written.
		assertFalse(settings.getSharedPreferences("push_msg", 0).getBoolean("push", true));
		assertFalse(DeviceSession.pushStarted);
		settings.findViewById(R.id.toggle_push).performClick();
		assertTrue(settings.getSharedPreferences("push_msg", 0).getBoolean("push", false));
		assertTrue(DeviceSession.pushStarted);
	}

	@Test
	public void updateCheckAnswersWithTheServersVersion() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		// The server's reported version must equal the installed versionName for the up-to-date
		// message to be expected.
		String latest = ApiClient.request("GetAppVersion", null);
		String installed = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
		assertEquals(installed, latest); // the data's latest version is the installed one
		press(settings, "检查更新");
		// The update answer appears after the press, so the test waits for a dialog before reading
		// its message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("当前已是最新版本（" + installed + "）",
				org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aboutLogsOut() throws Exception {
		aboutActivity about = open(start(SettingActivity.class), "关于我们", aboutActivity.class);
		press(about, "注销");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), next(about).getComponent().getClassName());
		assertTrue(about.isFinishing());
		assertTrue(LoginActivity.loginInProgress);
	}

	@Test
	public void feedbackIsCheckedSentStoredAndListed() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		// The test logs in through the login form, and the stored feedback's LoginName must then
		// be demo.
		LoginActivityTest.tapLogin(login, "demo", "123456", false, false);
		next(login);
		FeedbackActivity feedback = open(start(SettingActivity.class), "意见反馈", FeedbackActivity.class);
		// Submitting with empty content is refused with the feedback_content_empty toast.
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		assertEquals(feedback.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("轨迹回放很好用");
		((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("13800000000");
		assertEquals(feedback.getString(R.string.feedback_success), toast(() -> feedback.findViewById(R.id.btn_feedback_submit).performClick()));
		// The first element of the server's feedback array holds the content, the contact and the
		// login name.
		JsonObject stored = ((JsonObject) org.robolectric.util.ReflectionHelpers.getField(server, "db")).getAsJsonArray("feedback").get(0).getAsJsonObject();
		assertEquals("轨迹回放很好用", stored.get("Content").getAsString());
		assertEquals("13800000000", stored.get("Contact").getAsString());
		assertEquals("demo", stored.get("LoginName").getAsString());
		// its records screen lists it
		ListView records = open(feedback, "反馈记录", FeedbackRecordActivity.class).findViewById(R.id.lv_feedback_record);
		waitFor(() -> records.getAdapter() != null);
		assertEquals(1, records.getCount());
		// A record row reads the content, a newline, the contact, two spaces and today's date.
		assertTrue(row(records, 0), row(records, 0).startsWith("轨迹回放很好用\n13800000000  " + java.time.LocalDate.now()));
		// the server does not answer: the failure toast, and an empty records list
		server.stop();
		assertEquals(feedback.getString(R.string.feedback_fail), toast(() -> feedback.findViewById(R.id.btn_feedback_submit).performClick()));
		FeedbackRecordActivity empty = open(feedback, "反馈记录", FeedbackRecordActivity.class);
		waitFor(() -> empty.listView.getAdapter() != null);
		assertEquals(0, empty.listView.getCount());
		// The back button finishes the records screen.
		empty.findViewById(R.id.btn_feedback_back).performClick();
		assertTrue(empty.isFinishing());
	}

	@Test
	public void settingsRowsOpenTheirScreens() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		ListView rows = (ListView) settings.findViewById(R.id.lv_setting);
		// Indices follow the list rows. The null at index 1 is the update row, which opens a
		// dialog instead of a screen and is checked after the loop.
		Class<?>[] screens = { ContractActitity.class, null, aboutActivity.class, FeedbackActivity.class,
				DRS_DataListActivity.class };
		for (int i = 0; i < screens.length; i++) {
			rows.performItemClick(null, i, i);
			if (screens[i] != null)
				assertEquals(screens[i].getName(), next(settings).getComponent().getClassName());
		}
		// the update row asks the server as the button does
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
