/*
 * Robolectric tests of the device menus' setting dialogs. Each test opens a device's menu with
 * menu(serial) and a dialog with tap, fills it through submit, then checks the toast and the value
 * the test server stored under a dotted path, read by stored. The serial constants and menu
 * helpers come from the static import of DeviceMenuTest. Success expects set_success or
 * save_success depending on the dialog. The last test points currentDevice at unknownDevice(), so
 * every dialog gets an empty reply and must show a failure toast while staying open.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torvedor.manbu.app.activity.DeviceMenuTest.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/** J6–J9, J27: the menus' setting dialogs and commands: what the user is told, what the server stores. */
public class MenuSettingsTest extends AppTestBase {
	/** Types the text into the input and taps the submit button; returns the toast. */
	static String submit(Dialog d, int input, String text, int button) throws InterruptedException {
		// An input id of 0 means nothing is typed, as for confirm-only dialogs and the empty-reply
		// cases, where null is passed as the text.
		if (input != 0)
			((TextView) d.findViewById(input)).setText(text);
		// The click runs inside toast, so the returned string is the toast that this click
		// produced.
		return toast(() -> d.findViewById(button).performClick());
	}

	/** SOS, center and authorized numbers (five save buttons); a later device detail holds them. */
	@Test
	public void numbers() throws Exception {
		Activity m = menu(SHX008);
		String ok = m.getString(R.string.set_success), saved = m.getString(R.string.save_success);
		// SHX008's SOS dialog has four number fields but one save button, R.id.close.
		Dialog d = tap(m, R.id.shx008_sosnumber);
		int[] tels = {R.id.devicedetail_phonenumber1_input, R.id.devicedetail_phonenumber2_input,
				R.id.devicedetail_phonenumber3_input, R.id.devicedetail_phonenumber4_input};
		// Fields 2 to 4 get 13900000001 to 13900000003 here, and submit puts 13900000000 into
		// field 1, so each field i+1 holds "1390000000"+i, which the loop below reads back as Tel1
		// to Tel4.
		for (int i = 1; i < 4; i++)
			((TextView) d.findViewById(tels[i])).setText("1390000000" + i);
		assertEquals(ok, submit(d, tels[0], "13900000000", R.id.close));
		// This dialog closes on success, unlike the SHX007 number dialog below, which stays open
		// after its five saves.
		assertFalse(d.isShowing());
		for (int i = 0; i < 4; i++)
			assertEquals("1390000000" + i, stored(SHX008, "SHX008_DeviceConfig.Tel" + (i + 1)));
		d = tap(m, R.id.shx008_centernumber);
		assertEquals("中心号码设置", text(d, R.id.dialog_title)); // S5
		assertEquals(saved, submit(d, R.id.phone_input, "13900000005", R.id.phone_submit_btn));
		assertEquals("13900000005", stored(SHX008, "SHX008_DeviceConfig.CenterNum"));

		// SHX006 stores its center number under the SHX007Device_Config path, not under an SHX006
		// one.
		d = tap(menu(SHX006), R.id.btn_setcenter);
		assertEquals(saved, submit(d, R.id.phone_input, "13900000006", R.id.phone_submit_btn));
		assertEquals("13900000006", stored(SHX006, "SHX007Device_Config.CenterNum"));

		// The SMS number is read before the saves, so the test can show that the SOS save changes
		// only KeySOSCallNo and leaves KeySOSSMSNo as it was.
		String sms = stored(SHX007, "SHX007Device_Config.KeySOSSMSNo");
		d = tap(menu(SHX007), R.id.btn_number_setting);
		int[] inputs = {R.id.et_auth_sos, R.id.et_auth_phone1, R.id.et_auth_phone2, R.id.et_auth_phone3, R.id.et_auth_wiretap};
		int[] saves = {R.id.devicedetail_save1, R.id.devicedetail_save2, R.id.devicedetail_save3, R.id.devicedetail_save4,
				R.id.devicedetail_save5};
		// Each input has its own save button, and input i gets "1370000000"+i, so the fifth value,
		// 13700000004, is the listen number checked below.
		for (int i = 0; i < 5; i++)
			assertEquals(ok, submit(d, inputs[i], "1370000000" + i, saves[i]));
		assertTrue(d.isShowing());
		// Inputs 0 to 3 map to KeySOSCallNo, Key1CallNo, Key2CallNo and Key3CallNo.
		String[] keys = {"SOS", "1", "2", "3"};
		for (int i = 0; i < 4; i++)
			assertEquals("1370000000" + i, stored(SHX007, "SHX007Device_Config.Key" + keys[i] + "CallNo"));
		assertEquals(sms, stored(SHX007, "SHX007Device_Config.KeySOSSMSNo"));
		assertEquals("13700000004", stored(SHX007, "SHX007Device_Config.ListenNum"));

		// SHX201's one authorized number is stored both as the SOS SMS number and as the SOS call
		// number.
		d = tap(menu(SHX201), R.id.shx201_authorized_number);
		assertEquals(ok, submit(d, R.id.devicedetail_phonenumber_input, "13600000001", R.id.devicedetail_phonenumber_submit));
		assertFalse(d.isShowing());
		assertEquals("13600000001", stored(SHX201, "SHX007Device_Config.KeySOSSMSNo"));
		assertEquals("13600000001", stored(SHX201, "SHX007Device_Config.KeySOSCallNo"));
	}

	/** Tracking interval: the interval dialog (titled as one: S5) for both commands, the upload dialog for both buttons. */
	@Test
	public void trackingInterval() throws Exception {
		Activity m = menu(SHX006);
		Dialog d = tap(m, R.id.btn_setinterval);
		assertEquals("时间间隔设置", text(d, R.id.dialog_title));
		assertEquals(m.getString(R.string.save_success), submit(d, R.id.interval_input, "15", R.id.interval_submit_btn));
		assertFalse(d.isShowing());
		assertEquals("15", stored(SHX006, "SHX007Device_Config.IntervalTime"));
		// Saving only the interval also stores IntervalCount, which must come out as 65535.
		assertEquals("65535", stored(SHX006, "SHX007Device_Config.IntervalCount"));
		submit(tap(menu(SHX007), R.id.shx007_continuous_interval), R.id.interval_input, "25", R.id.interval_submit_btn);
		assertEquals("25", stored(SHX007, "SHX007Device_Config.IntervalTime"));

		m = menu(SHX606);
		String name = stored(SHX606, "DeviceName");
		// Pass 0 submits 30 with the dialog's default choice. Pass 1 first clicks
		// fragment_map_continuous2 and submits 31. LastCommand then names continuous tracking or
		// the upload interval to match.
		for (int i = 0; i < 2; i++) { // the default button, then the other one
			d = tap(m, R.id.btn_trac);
			if (i == 1)
				d.findViewById(R.id.fragment_map_continuous2).performClick();
			assertEquals(m.getString(R.string.set_success), submit(d, R.id.et_tracking_value, "3" + i, R.id.btn_tracking_submit));
			assertEquals("3" + i, stored(SHX606, "SHX007Device_Config.IntervalTime"));
			assertEquals(name + (i == 0 ? "：连续跟踪间隔已设为3" : "：上传间隔已设为3") + i + "秒", stored(SHX606, "LastCommand"));
		}
	}

	/** Listen number, for both commands. */
	@Test
	public void listenNumber() throws Exception {
		// Both device types use the same listen dialog and store under
		// SHX007Device_Config.ListenNum.
		for (String serial : new String[] {SHX006, SHX007}) {
			Activity m = menu(serial);
			assertEquals(m.getString(R.string.save_success), submit(tap(m, R.id.btn_listen), R.id.number_input, "13500000001", R.id.submit_btn));
			assertEquals("13500000001", stored(serial, "SHX007Device_Config.ListenNum"));
		}
	}

	/** Voice command: SHX007's screen refuses empty input and shows the reply; SHX606's says it was sent, or that it failed. */
	@Test
	public void voiceCommand() throws Exception {
		Activity v = open(menu(SHX007), R.id.shx007_setvoicecommand, SHX007VoiceCommandActivity.class);
		// An empty command is refused with a toast before anything is sent, so LastCommand is
		// still null afterwards.
		assertEquals("请输入语音信息", toast(() -> v.findViewById(R.id.btn_send_command).performClick()));
		assertNull(stored(SHX007, "LastCommand"));
		((TextView) v.findViewById(R.id.input_command)).setText("开门");
		assertEquals(stored(SHX007, "DeviceName") + "：语音指令“开门”已发送", toast(() -> v.findViewById(R.id.btn_send_command).performClick()));

		Activity w = open(menu(SHX606), R.id.btn_send_voice_command, DeviceDetailSendVoiceCommandActivity.class);
		((TextView) w.findViewById(R.id.input_command)).setText("关门");
		assertEquals(w.getString(R.string.voice_sent), toast(() -> w.findViewById(R.id.btn_send_command).performClick()));
		assertEquals(stored(SHX606, "DeviceName") + "：语音指令“关门”已发送", stored(SHX606, "LastCommand"));
		// With the open screen's session switched to the unknown device, the next send fails and
		// the failure string is shown.
		DeviceSession.currentDevice = unknownDevice();
		assertEquals(w.getString(R.string.voice_send_fail), toast(() -> w.findViewById(R.id.btn_send_command).performClick()));
	}

	/** SHX606 phone bill (S2), road info and update data, each after its confirmation, show the server's reply. */
	@Test
	public void shx606QueriesShowTheReply() throws Exception {
		Activity m = menu(SHX606);
		// Each row holds the button id, the confirmation message expected, and the start of the
		// reply toast after the device name.
		Object[][] buttons = {{R.id.btn_GetPhoneBill, "确定发送话费信息吗？", "话费查询已发送"},
				{R.id.btn_triggerSignal, "确定发送路况信息吗?", "路况查询已发送"}, {R.id.btn_work_time, "确定更新数据吗?", "数据更新指令已发送"}};
		for (Object[] b : buttons) {
			AlertDialog d = (AlertDialog) tap(m, b[0]);
			assertEquals(b[1], shadowOf(d).getMessage().toString());
			String reply = toast(() -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			// startsWith allows the reply toast to carry more text after the sent notice.
			assertTrue(reply, reply.startsWith(stored(SHX606, "DeviceName") + "：" + b[2]));
		}
	}

	/** The other menu dialogs send their command with the value typed (or on confirming), and the server stores it. */
	@Test
	public void otherMenuDialogs() throws Exception {
		// A fifth element, when present, is the expected stored value. Otherwise the typed value
		// is expected, e.g. typing "120" for btn_report must store "120" in
		// SHX007Device_Config.Report.
		Object[][] cases = { // device, button, value typed (null: confirm only), stored path[, value stored]
				{SHX606, R.id.btn_disableAlarm, null, "LastLocation.AlarmType", "0"},
				{SHX606, R.id.btn_report, "120", "SHX007Device_Config.Report"},
				{SHX606, R.id.btn_report2, "240", "SHX007Device_Config.SecondReport"},
				{SHX008, R.id.shx008_electric_close, null, "SHX008_DeviceConfig.Electric", "false"},
				{SHX008, R.id.shx008_electric_open, null, "SHX008_DeviceConfig.Electric", "true"},
				{SHX007, R.id.shx007_ab, "5", "SHX007Device_Config.AB"},
				{SHX007, R.id.btn_authorized_phone, "1", "SHX007Device_Config.AnswerPermission"},
				{SHX201, R.id.shx201_vibrate_sensitive, "7", "SHX007Device_Config.VibrateValue"}};
		for (Object[] c : cases) {
			Activity m = menu(c[0]);
			Dialog d = tap(m, c[1]);
			// Rows without a typed value only confirm with btn_dialog_ok. The others type into
			// et_value_input and press btn_value_submit.
			assertEquals(m.getString(R.string.set_success), submit(d, c[2] == null ? 0 : R.id.et_value_input, (String) c[2],
					c[2] == null ? R.id.btn_dialog_ok : R.id.btn_value_submit));
			assertFalse(d.isShowing());
			assertEquals(c.length > 4 ? c[4] : c[2], stored(c[0], (String) c[3]));
		}
		// The vibrate dialog's title is checked on a freshly opened SHX201 menu.
		assertEquals("振动灵敏度设置", text(tap(menu(SHX201), R.id.shx201_vibrate_sensitive), R.id.devicedetail_alertdlg_title));
	}

	/** An empty reply: the number, interval, listen and one-value dialogs say "设置失败" (or "保存失败") and stay open. */
	@Test
	public void emptyRepliesKeepTheDialogsOpen() throws Exception {
		Activity m = menu(SHX007);
		// With the session on an unknown device, every dialog below gets an empty reply.
		DeviceSession.currentDevice = unknownDevice();
		String failed = m.getString(R.string.set_error);
		Dialog d = tap(m, R.id.btn_number_setting);
		// The same dialog stays open through all five failed saves, each giving set_error.
		for (int save : new int[] {R.id.devicedetail_save1, R.id.devicedetail_save2, R.id.devicedetail_save3,
				R.id.devicedetail_save4, R.id.devicedetail_save5})
			assertEquals(failed, submit(d, 0, null, save));
		assertTrue(d.isShowing());
		assertEquals(failed, submit(d = tap(m, R.id.shx007_ab), 0, null, R.id.btn_value_submit));
		assertTrue(d.isShowing());
		// The SHX008 and SHX201 menus are started directly rather than through menu(serial).
		Activity m8 = start(SHX008DevicveDetailMenuActivity1.class);
		assertEquals(failed, submit(d = tap(m8, R.id.btn_number_setting), 0, null, R.id.close));
		assertTrue(d.isShowing());
		Activity m201 = start(SHX201DevicveDetailMenuActivity1.class);
		assertEquals(failed, submit(d = tap(m201, R.id.shx201_authorized_number), 0, null, R.id.devicedetail_phonenumber_submit));
		assertTrue(d.isShowing());
		assertEquals(failed, submit(d = tap(m201, R.id.shx201_vibrate_sensitive), 0, null, R.id.btn_value_submit));
		assertTrue(d.isShowing());
		assertEquals(failed, submit(d = tap(start(SHX606DevicveDetailMenuActivity.class), R.id.btn_trac), 0, null, R.id.btn_tracking_submit));
		assertTrue(d.isShowing());
		// The interval, listen and center-number dialogs report save_fail on an empty reply, not
		// set_error.
		String notSaved = m.getString(R.string.save_fail);
		assertEquals(notSaved, submit(d = tap(m, R.id.shx007_continuous_interval), 0, null, R.id.interval_submit_btn));
		assertTrue(d.isShowing());
		assertEquals(notSaved, submit(d = tap(m, R.id.btn_listen), 0, null, R.id.submit_btn));
		assertTrue(d.isShowing());
		assertEquals(notSaved, submit(d = tap(m8, R.id.shx008_centernumber), 0, null, R.id.phone_submit_btn));
		assertTrue(d.isShowing());
	}
}
