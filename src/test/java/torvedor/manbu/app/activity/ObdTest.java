/*
 * Robolectric tests of the OBD screens reached from the SHX606 device menu. They cover the data
 * summary with its warning lights and gauges, the readings list and the health check. They also
 * cover the fault-code search between two picked times and the car-type screen with its brand,
 * series and type pickers. Expected values come from the test server's data for device 029, and
 * one test edits that data through the server's db field before opening a screen. choose drives
 * whichever list or time-picker dialog is latest.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.view.XListView;

/** J18: the OBD screens of an SHX606 (type 13) device's menu. */
public class ObdTest extends AppTestBase {
	/** Taps the item of the latest list dialog (single choice: the tap closes it) or, with -1, its OK button. */
	static void choose(int item) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A negative item means the OK button. Any other value clicks that list item, which in a
		// single-choice list also closes the dialog.
		if (item < 0)
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		else
			shadowOf(d).clickOnItem(item);
		// Idling the main looper runs the work the click posted, so the caller sees its effect
		// right away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void obdDataShowsTheStateAndOpensTheReadingsAndTheCheck() throws Exception {
		ActivityOBDData obd = open(menu(SHX606), R.id.btn_car_Information, ActivityOBDData.class);
		// The values arrive after the screen opens, so assertions wait until the mileage text is
		// filled.
		waitFor(() -> text(obd, R.id.tv_v049).length() > 0);
		// ObdInfo of 029 in data.json: lights 2 and 4 set, 2150 rpm (gauge /50), 45 km/h
		assertEquals("48213km 13.8V 89℃ 62%", text(obd, R.id.tv_v049) + " " + text(obd, R.id.tv_v041) + " "
				+ text(obd, R.id.tv_v043) + " " + text(obd, R.id.tv_v046));
		int[] lights = {R.id.iv_obd_warn1, R.id.iv_obd_warn2, R.id.iv_obd_warn3, R.id.iv_obd_warn4};
		// Only indices 1 and 3, the second and fourth lights, must be red 0xFFE53935. The rest are
		// grey 0xFFBDBDBD.
		for (int i = 0; i < 4; i++)
			assertEquals(i % 2 == 1 ? 0xFFE53935 : 0xFFBDBDBD, ((ColorDrawable) obd.findViewById(lights[i]).getBackground()).getColor());
		// Gauge 1 holds the engine speed divided by 50, 2150/50 = 43, and gauge 2 holds the speed,
		// 45, unscaled.
		assertEquals(43f, (float) ReflectionHelpers.getField(obd.findViewById(R.id.gauge_obd1), "value"), 0);
		assertEquals(45f, (float) ReflectionHelpers.getField(obd.findViewById(R.id.gauge_obd2), "value"), 0);

		XListView readings = open(obd, R.id.btn_obd_list, SHX913SHX913ODBActivity.class).findViewById(R.id.device_list);
		waitFor(() -> readings.getAdapter() != null);
		// 029's ten readings
		assertEquals(10 + 2, readings.getCount());

		ActivityOBDCheck check = open(obd, R.id.btn_obd_check, ActivityOBDCheck.class);
		// The status is checked while the check is still running, with the result list hidden, and
		// again once it finishes at progress 100 with ten rows shown.
		waitFor(() -> text(check, R.id.tv_obd_status).startsWith("正在检测：发动机转速"));
		assertEquals(View.GONE, check.listView.getVisibility());
		waitFor(() -> text(check, R.id.tv_obd_status).startsWith("检测完成"));
		assertEquals("检测完成，恭喜您，您的车辆很健康", text(check, R.id.tv_obd_status));
		assertEquals(100, check.progressBar.getProgress());
		assertEquals(View.VISIBLE, check.listView.getVisibility());
		assertEquals(10, check.listView.getCount());
	}

	/** A state without the engine speed (V055) leaves its gauge and still shows the rest. */
	@Test
	public void obdDataWithoutTheEngineSpeedSkipsItsGauge() throws Exception {
		// Removing V055 from the stored ObdInfo before opening leaves gauge 1 at 0, while gauge 2
		// still gets 45.
		JsonObject db = ReflectionHelpers.getField(server, "db");
		db.getAsJsonObject("obd").getAsJsonObject(SHX606).getAsJsonObject("ObdInfo").remove("V055");
		ActivityOBDData obd = open(menu(SHX606), R.id.btn_car_Information, ActivityOBDData.class);
		waitFor(() -> text(obd, R.id.tv_v049).length() > 0);
		assertEquals(0f, (float) ReflectionHelpers.getField(obd.gaugeView1, "value"), 0);
		assertEquals(45f, (float) ReflectionHelpers.getField(obd.gaugeView2, "value"), 0);
	}

	@Test
	public void faultCodesAreSearchedBetweenTheTwoChosenTimes() throws Exception {
		ActivityOBDMilList mil = open(menu(SHX606), R.id.btn_car_errorCode, ActivityOBDMilList.class);
		ListView list = mil.findViewById(R.id.lv_obdmil);
		// no search before both times are chosen
		mil.findViewById(R.id.obdmil_search).performClick();
		// A null adapter shows that pressing search before both times are chosen started no
		// search.
		assertNull(list.getAdapter());
		mil.findViewById(R.id.obdmil_starttime_value).performClick();
		Calendar weekAgo = Calendar.getInstance();
		weekAgo.add(Calendar.DAY_OF_MONTH, -7);
		// Only the start is moved, to seven days back. The end is confirmed as the picker offers
		// it, and its text must equal the picker's selected text.
		mil.picker.setCalendar(weekAgo);
		choose(-1);
		mil.findViewById(R.id.obdmil_endtime_value).performClick();
		choose(-1);
		assertEquals(mil.picker.getSelectedText(), text(mil, R.id.obdmil_endtime_value));
		mil.findViewById(R.id.obdmil_search).performClick();
		waitFor(() -> list.getAdapter() != null);
		// of 029's codes (2 and 18 days old) only the one of the last week
		assertEquals(1, list.getCount());
		// Each item's text begins with the code, two spaces and its description, followed by a
		// newline.
		assertTrue(list.getItemAtPosition(0).toString().startsWith("P0171  系统过稀（第1排）\n"));
	}

	@Test
	public void carDataShowsTheCarAndTheTypeChoiceFollowsTheLatestSearch() throws Exception {
		DeviceDetailCarTypeSetting car = open(menu(SHX606), R.id.btn_freeWatingStatus, DeviceDetailCarTypeSetting.class);
		waitFor(() -> car.brandImage.getDrawable() != null);
		// 029's CartTId c302 in data.json
		assertEquals("本田 2015款 2.4L 至尊版 2.4L 7 MPV", text(car, R.id.tv_brand) + " " + text(car, R.id.tv_car_type) + " "
				+ text(car, R.id.tv_a05) + " " + text(car, R.id.tv_a06) + " " + text(car, R.id.tv_t000));

		press(car, "切换车型");
		// follow returns the screen that the press on 切换车型 started.
		ActivityToggleCarType toggle = follow(car, ActivityToggleCarType.class);
		waitFor(() -> toggle.brands != null);
		toggle.findViewById(R.id.button_CarType_Brand).performClick();
		// Brand item 2 is 本田. Its series picker is then used twice, choosing series 0 and then 1
		// and each time type 0, so the final type list must reflect only the second search.
		choose(2);
		assertEquals("本田", toggle.brandEdit.getText().toString());
		for (int series = 0; series < 2; series++) {
			toggle.findViewById(R.id.button_CarType_Sub).performClick();
			// Each picker's list is loaded first, so the test waits until its dialog is showing
			// before choosing.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
			choose(series);
			toggle.findViewById(R.id.button_CarType_Series).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
			choose(0);
		}
		// 本田's second series 奥德赛 has the one type c302; the first search's c301 is gone
		assertEquals("奥德赛", toggle.seriesEdit.getText().toString());
		// The chosen type is shown as its name followed by （车型号：id）.
		assertEquals("2015款 2.4L 至尊版（车型号：c302）", toggle.carTypeModel.getSelection());
	}
}
