/*
 * Robolectric tests of the safe-setting screen, reached from the dashboard's lock-setting button
 * through the OBD device list. switches reads the four alarm checkboxes in order, so a screen's
 * state compares as one boolean array. The first test picks a device, toggles alarm 3, and builds
 * a second ActivitySafeSetting to show that the change came back from the server. It then opens
 * the latest alarm's detail. The second test stops the server after loading and expects the
 * failure toast.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.Repo_Alarm;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** J19 (safe settings) through J18's paged OBD device list, which the dashboard opens in safe-setting mode. */
public class SafeSettingTest extends AppTestBase {
	static boolean[] switches(ActivitySafeSetting safe) {
		return new boolean[] {safe.alarm1Check.isChecked(), safe.alarm2Check.isChecked(), safe.alarm3Check.isChecked(), safe.alarm4Check.isChecked()};
	}

	@Test
	public void lockSettingPicksAnObdDeviceWhoseSwitchesAreSavedAndWhoseAlarmsOpen() throws Exception {
		login("demo", "123456", null);
		OBDDevicelistActivity obd = fromHome(R.id.main_btn_lockSetting, OBDDevicelistActivity.class);
		assertEquals("安全设置", text(obd, R.id.hdr_title));
		XListView devices = obd.findViewById(R.id.devicelist);
		// The device list fills after the screen opens, so counts are read only once it has an
		// adapter.
		waitFor(() -> devices.getAdapter() != null);
		// the two type-13 devices under demo (029 its own, 110 szfleet's)
		assertEquals(2 + 2, devices.getCount());
		// Asking for another page leaves the count at 4.
		more(devices);
		assertEquals(2 + 2, devices.getCount());
		// Tapping row 1 selects device 029, as the serial check shows, and finishes the list
		// screen.
		tapRow(devices, 1);
		assertTrue(obd.isFinishing());
		ActivitySafeSetting safe = follow(obd, ActivitySafeSetting.class);
		assertEquals("868120145230029", DeviceSession.currentDevice.getSerialnumber());
		// The switch states are compared only once restoring is false.
		waitFor(() -> !safe.restoring);
		// 029's SHX913Device_Config in data.json
		assertTrue(java.util.Arrays.equals(new boolean[] {true, true, false, true}, switches(safe)));
		safe.alarm3Check.performClick();
		// The save's result arrives later, so the test waits for the success toast before
		// reopening.
		waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
		// A new screen loads the saved state, and the third switch, previously off, must now be
		// on.
		ActivitySafeSetting later = Robolectric.buildActivity(ActivitySafeSetting.class).setup().get();
		waitFor(() -> !later.restoring);
		assertTrue(java.util.Arrays.equals(new boolean[] {true, true, true, true}, switches(later)));

		ListView alarms = later.alarmList;
		Repo_Alarm latest = (Repo_Alarm) alarms.getItemAtPosition(0);
		assertEquals("868120145230029", latest.getSerialnumber());
		tapRow(alarms, 0);
		String detail = text(follow(later, ActivityAlarmDetail.class), R.id.tv_alarm_detail);
		assertTrue(detail, detail.startsWith("设备名称：粤B·8M562 奥德赛\n设备号：868120145230029\n报警类型：" + latest.getAlarmTypeName()
				+ "\n报警时间：" + latest.getAlarmTime()));
	}

	/** A switch change that the server does not save says so. */
	@Test
	public void aSaveThatFailsSaysSo() throws Exception {
		login("demo", "123456", SHX606);
		ActivitySafeSetting safe = start(ActivitySafeSetting.class);
		waitFor(() -> !safe.restoring);
		// The server is stopped only after restoring, so loading succeeds and only the save fails.
		server.stop();
		assertEquals("设置失败", toast(() -> safe.alarm3Check.performClick()));
	}
}
