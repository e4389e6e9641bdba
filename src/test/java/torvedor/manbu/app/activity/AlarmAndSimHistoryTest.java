/*
 * Robolectric tests of the alarm list and alarm detail, and of the SIM history list, against the
 * server and helpers of AppTestBase. Expected counts and values come from the same API requests
 * the screens make, made directly through ApiClient. The constants and menu helper come from
 * DeviceMenuTest's static imports. The tests open screens by tapping buttons and following the
 * intents those taps start. List refresh and load-more are driven through pull and more, and their
 * toasts are read.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torvedor.manbu.app.activity.DeviceMenuTest.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.DateUtil;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.Repo_Alarm;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** J20 the alarm list (home tab 3) and alarm detail; J22 the SIM (Unicom) history. */
public class AlarmAndSimHistoryTest extends AppTestBase {
	/** The alarm tab lists the alarms, up to now, of the user's own devices. */
	@Test
	public void alarmListShowsTheAlarmsOfTheUsersDevices() throws Exception {
		login("demo", "123456", null);
		AlarmlistActivity a = start(AlarmlistActivity.class);
		ListView list = a.findViewById(R.id.lv_alarm_list);
		waitFor(() -> list.getAdapter() != null);
		// These are the only devices in the demo account whose alarms the tab may show.
		List<String> own = List.of(SHX007, SHX606, SHX006); // demo's own devices
		// The count keeps rows for demo's devices whose AlarmTime, compared as text with now
		// formatted by DateUtil, is not later than now.
		String now = DateUtil.format(new Date());
		long expected = 0;
		for (JsonElement e : JsonParser.parseString(ApiClient.request("Rep_SearchAlarm", Map.of("LoginName", "demo")))
				.getAsJsonObject().getAsJsonArray("Rows")) {
			String serial = e.getAsJsonObject().get("Serialnumber").getAsString();
			if (own.contains(serial) && e.getAsJsonObject().get("AlarmTime").getAsString().compareTo(now) <= 0)
				expected++;
		}
		// This guards against a pass where both the expected count and the list size are zero.
		assertTrue(expected > 0);
		assertEquals(expected, list.getAdapter().getCount());
		Repo_Alarm first = (Repo_Alarm) list.getAdapter().getItem(0);
		TextView row = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
		// Each row is the device name, two spaces, then "报警类型:" and the alarm type.
		assertEquals(first.getDeviceName() + "  报警类型:" + first.getAlarmType(), row.getText().toString());
	}

	/** An alarm row of the device's safe settings opens its detail. */
	@Test
	public void alarmDetail() throws Exception {
		login("demo", "123456", SHX606);
		ActivitySafeSetting s = start(ActivitySafeSetting.class);
		ListView list = s.findViewById(R.id.lv_safe_alarm);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		Repo_Alarm alarm = (Repo_Alarm) list.getAdapter().getItem(0);
		// The click needs no real view, only position 0, which is the alarm read just before.
		list.performItemClick(null, 0, 0);
		String text = text(follow(s, ActivityAlarmDetail.class), R.id.tv_alarm_detail);
		assertTrue(text, text.contains("设备名称：" + alarm.getDeviceName()) && text.contains("报警类型：" + alarm.getAlarmTypeName())
				&& text.contains("报警时间：" + alarm.getAlarmTime()));
	}

	/** Every menu's history button and "more apps" open the SIM history of the current device. */
	@Test
	public void simHistoryOpensFromTheMenusAndMoreApps() throws Exception {
		// Each pair is a device serial and the button that should open its SIM history. The
		// move-point button sits on MoreAppActivity, which is started after menu has set the
		// device.
		Object[][] buttons = {{SHX007, R.id.btn_history}, {SHX006, R.id.btn_history}, {SHX008, R.id.btn_history},
				{SHX201, R.id.btn_history}, {SHX606, R.id.btn_TerminalHistory}, {SHX606, R.id.btn_movePointHistory}};
		for (Object[] b : buttons) {
			Activity a = menu(b[0]);
			if (b[1].equals(R.id.btn_movePointHistory))
				a = start(MoreAppActivity.class);
			a.findViewById((Integer) b[1]).performClick();
			Intent i = next(a);
			assertEquals(UnicomHistoryListActivity.class.getName(), i.getComponent().getClassName());
			// The screen is opened for the current device, passed as the DEVICE extra.
			assertEquals(b[0], ((MobileDevicAndLocation) i.getSerializableExtra("DEVICE")).getSerialnumber());
		}
	}

	/** The SIM history closes its wait dialog also without a device or without a reply. */
	@Test
	public void simHistoryWithoutADeviceOrAReplyClosesTheWaitDialog() throws Exception {
		// This screen starts with no login and no current device.
		UnicomHistoryListActivity none = start(UnicomHistoryListActivity.class);
		Activity menu = menu(SHX007);
		// The server stops after menu has logged in, so the history request from the second screen
		// gets no reply.
		server.stop();
		UnicomHistoryListActivity failed = open(menu, R.id.btn_history, UnicomHistoryListActivity.class);
		waitFor(() -> !none.progressDialog.isShowing() && !failed.progressDialog.isShowing());
		assertFalse(none.progressDialog.isShowing());
		assertFalse(failed.progressDialog.isShowing());
	}

	/** The SIM history lists the device's bills, newest first; pull-to-refresh and load-more reload it. */
	@Test
	public void simHistoryRefreshAndLoadMore() throws Exception {
		UnicomHistoryListActivity h = open(menu(SHX007), R.id.btn_history, UnicomHistoryListActivity.class);
		XListView list = DeviceListTest.loaded(h.findViewById(R.id.history_list));
		assertEquals(h.getString(R.string.message_device_data_acquired), ShadowToast.getTextOfLatestToast());
		// The same query as the screen's, page size 20, gives the expected bills.
		Map<String, Object> opt = Map.of("PhoneNum", DeviceSession.currentDevice.getTelPhoneNum(), "PageSize", 20);
		var bills = JsonParser.parseString(ApiClient.request("SearchEUnicomHistory", Map.of("opt", opt)))
				.getAsJsonObject().getAsJsonArray("Rows");
		assertEquals(bills.size() + 2, list.getAdapter().getCount()); // with the header and the footer
		// Position 0 is the header, so position 1 is the newest bill.
		TextView row = list.getAdapter().getView(1, null, list).findViewById(android.R.id.text2);
		assertEquals("SIM卡余额:" + bills.get(0).getAsJsonObject().get("F_Balance").getAsDouble(), row.getText().toString());
		ShadowToast.reset();
		pull(list);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		more(list);
		// Load-more moves to page 2, yet the adapter count stays at bills + 2.
		assertEquals(2, h.startPage);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertEquals(bills.size() + 2, list.getAdapter().getCount());
	}
}
