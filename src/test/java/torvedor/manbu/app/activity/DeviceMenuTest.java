package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** J4, J5, J10: the device menus, their detail screens and map buttons, arm/disarm, one-time location report. */
public class DeviceMenuTest extends AppTestBase {
	/** Taps the view and returns the dialog showing then. */
	static Dialog tap(Activity a, Object id) {
		a.findViewById((Integer) id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** The device as the server stores it now ("Key" or "Section.Key"; null: none). */
	static String stored(Object serial, String path) {
		JsonObject d = JsonParser.parseString(ApiClient.request("GetDeviceDetial", Map.of("SerialNumber", serial))).getAsJsonObject();
		String[] p = path.split("\\.");
		JsonElement e = (p.length == 1 ? d : d.getAsJsonObject(p[0])).get(p[p.length - 1]);
		return e == null ? null : e.getAsString();
	}

	/** A device the server does not know: detail loads and commands get an empty reply. */
	static MobileDevicAndLocation unknownDevice() {
		return ApiClient.gson.fromJson("{\"Serialnumber\":\"000000000000000\"}", MobileDevicAndLocation.class);
	}

	/** Each menu shows the current device's name and address and loads its detail (each with its own loader). */
	@Test
	public void menusShowTheDeviceAndLoadItsDetail() throws Exception {
		Object[][] menus = {{SHX007, R.id.txt_device_name, R.id.txt_address}, {SHX006, R.id.txt_device_name, R.id.txt_address},
				{SHX008, R.id.txt_device_name, R.id.txt_address}, {SHX201, R.id.txt_device_name, R.id.txt_address},
				{SHX606, R.id.text_title, R.id.address5}};
		SHX606DevicveDetailMenuActivity.device = null; // static
		for (Object[] m : menus) {
			Activity a = menu(m[0]);
			assertEquals(stored(m[0], "DeviceName"), text(a, (Integer) m[1]));
			assertTrue(text(a, (Integer) m[2]).endsWith(stored(m[0], "LastLocation.Address")));
			waitFor(() -> ReflectionHelpers.getField(a, "device") != null); // a plain thread
			assertEquals(m[0], ((torvedor.manbu.cc.entity.Device) ReflectionHelpers.getField(a, "device")).getSerialNumber());
		}
	}

	/** "Device info" and "location" show the stored detail. */
	@Test
	public void deviceInfoAndLocationShowTheDetail() throws Exception {
		Activity info = open(menu(SHX006), R.id.btn_baseinfo, BaseDeviceDetailActivity.class);
		waitFor(() -> text(info, R.id.serialnumberText).length() > 0);
		assertEquals(SHX006, text(info, R.id.serialnumberText));
		assertEquals(stored(SHX006, "DeviceName"), text(info, R.id.devicenameText));
		assertEquals(stored(SHX006, "LastLocation.Electricity"), text(info, R.id.electricityText));
		assertEquals(stored(SHX006, "LastLocation.Signal"), text(info, R.id.singalstrengthText));
		assertEquals(stored(SHX006, "OutDate").substring(0, 10), text(info, R.id.outdateText));
		Activity loc = open(menu(SHX606), R.id.btn_history_track, LocationDeviceDetailActivity.class);
		waitFor(() -> text(loc, R.id.LatMap).length() > 0);
		assertEquals(stored(SHX606, "LastLocation.Lat"), text(loc, R.id.LatMap));
		assertEquals(stored(SHX606, "LastLocation.Lng"), text(loc, R.id.LngMap));
		assertEquals(stored(SHX606, "LastLocation.GpsTime"), text(loc, R.id.GPSTime));
	}

	/** Both detail screens say so when the load fails. */
	@Test
	public void detailScreensToastWhenTheLoadFails() throws Exception {
		Activity m = menu(SHX007);
		DeviceSession.currentDevice = unknownDevice();
		assertEquals(m.getString(R.string.confirmUnboundDeviceFailed), toast(() -> start(BaseDeviceDetailActivity.class)));
		assertEquals("获取设备信息失败", toast(() -> start(LocationDeviceDetailActivity.class)));
	}

	/** The map buttons open home on the map tab. */
	@Test
	public void mapButtonsOpenHomeOnTheMapTab() throws Exception {
		for (Object[] b : new Object[][] {{SHX007, R.id.btn_home}, {SHX606, R.id.btn_device_detail}}) {
			Activity m = menu(b[0]);
			DeviceSession.setTab(0);
			assertEquals(1, open(m, (Integer) b[1], HomeActivity.class).getTabHost().getCurrentTab());
		}
	}

	/** Arm and disarm from each menu: the wait dialog shows, the server records the state. */
	@Test
	public void armAndDisarmFromTheMenus() throws Exception {
		Object[][] menus = {{SHX007, R.id.btn_shefang, R.id.btn_chefang}, {SHX006, R.id.btn_shefang, R.id.btn_chefang},
				{SHX008, R.id.btn_shefang, R.id.btn_chefang}, {SHX201, R.id.btn_shefang, R.id.btn_chefang},
				{SHX606, R.id.btn_misc, R.id.btn_stop_car}};
		for (Object[] m : menus) {
			Activity a = menu(m[0]);
			for (int i = 1; i <= 2; i++) {
				Dialog wait = tap(a, m[i]);
				assertEquals(a.getString(R.string.command_sent_wait), shadowOf((ProgressDialog) wait).getMessage());
				assertEquals(String.valueOf(i == 1), stored(m[0], "SheFang"));
				wait.dismiss();
			}
		}
	}

	/** One-time location report from each menu: "操作成功", and the device was asked; an empty reply: "操作失败". */
	@Test
	public void oneTimeLocationReportFromEachMenu() throws Exception {
		Object[][] menus = {{SHX007, R.id.btn_manualposition}, {SHX006, R.id.btn_manualposition},
				{SHX201, R.id.shx201_manualposition}, {SHX606, R.id.btn_sendAddress}};
		for (Object[] m : menus) {
			Activity a = menu(m[0]);
			assertEquals("操作成功", toast(() -> tap(a, m[1])));
			assertEquals(stored(m[0], "DeviceName") + "：单次定位指令已发送", stored(m[0], "LastCommand"));
			DeviceSession.currentDevice = unknownDevice();
			assertEquals("操作失败", toast(() -> tap(a, m[1])));
		}
		assertEquals("操作失败", toast(() -> tap(start(SHX0062DevicveDetailMenuActivity1.class), R.id.btnTrack1)));
	}
}
