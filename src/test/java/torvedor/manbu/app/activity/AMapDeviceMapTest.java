/*
 * Robolectric tests, run in the zh locale, of the AMap device screens against the server and
 * helpers of MapTestBase. liveMap logs in as demo, places the phone, opens home tab 1 and waits
 * until the device and its data helper have loaded. infoWindow opens the device marker's bubble
 * and waits for the address to arrive. The tests check markers, routes and fences against
 * DeviceSession.currentDevice and against direct ApiClient requests. They read the fake map's
 * circle list and traffic flag through ReflectionHelpers.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** The AMap device maps (zh locale): home tab 1 and the hidden tab 4, gaodeMapActivity, CopyOfgaodeMapActivity1. */
@Config(qualifiers = "zh")
public class AMapDeviceMapTest extends MapTestBase {
	/**
	 * Markers, fences and track points are all expected at the device's offset coordinates, not
	 * its raw ones.
	 */
	static LatLng at(MobileDevicAndLocation d) {
		return new LatLng(d.getOffsetLat(), d.getOffsetLng());
	}

	/** Map tab of the logged-in demo user with the phone at the Shenzhen civic centre, device and route loaded. */
	CopyOfgaodeMapActivity liveMap() throws Exception {
		// login must come first so that DeviceSession.currentDevice is set before the tab opens.
		// phoneAt must also come before the tab, because the route starts at the phone.
		login("demo", "123456", SN);
		phoneAt(22.5431, 114.0579);
		CopyOfgaodeMapActivity a = (CopyOfgaodeMapActivity) tab(1);
		// The screen loads the device and its data asynchronously, so both fields are polled
		// through waitFor.
		waitFor(() -> a.selectedDevice != null && a.dataHelper != null);
		return a;
	}

	View infoWindow(CopyOfgaodeMapActivity a) throws Exception {
		a.deviceMarker.showInfoWindow();
		// The address fills in asynchronously. Its parent is the bubble's root, where the name and
		// serial fields are looked up.
		waitFor(() -> a.addressText.getText().length() > 0);
		return (View) a.addressText.getParent();
	}

	@Test
	public void liveMapShowsDeviceInfoAndRouteFromPhone() throws Exception {
		CopyOfgaodeMapActivity a = liveMap();
		MobileDevicAndLocation d = DeviceSession.currentDevice;
		assertEquals(d.getDeviecName(), a.deviceMarker.getTitle());
		assertEquals(at(d), a.deviceMarker.getPosition());
		// The route starts at the phone latitude set in liveMap and ends at the device.
		assertEquals(22.5431, a.route.getStartPos().getLatitude(), 0);
		assertEquals(d.getOffsetLng(), a.route.getTargetPos().getLongitude(), 0);
		View info = infoWindow(a);
		assertEquals(a.getString(R.string.device_name) + d.getDeviecName(),
				((TextView) info.findViewById(R.id.devicenameText)).getText().toString());
		assertEquals(a.getString(R.string.serialnumber_equals) + SN,
				((TextView) info.findViewById(R.id.alarm_detail_serialnumber)).getText().toString());
		assertEquals("当前地址:深圳市福田区福中三路深圳市民中心附近", a.addressText.getText().toString());
	}

	@Test
	public void liveMapWithoutDeviceSaysSo() throws Exception {
		// No login has happened and the base setup cleared the current device, so the screen warns
		// by toast and places no marker.
		CopyOfgaodeMapActivity a = open(CopyOfgaodeMapActivity.class, null);
		assertEquals(a.getString(R.string.yet_to_set_device), ShadowToast.getTextOfLatestToast());
		assertEquals(null, a.deviceMarker);
		// A fence command without a device must draw no circle.
		CopyOfgaodeMapActivity.sendFenceCommand(a, "SheFang");
		assertTrue(((List<?>) org.robolectric.util.ReflectionHelpers.getField(a.aMap, "circles")).isEmpty());
	}

	@Test
	public void infoWindowArmsWithFenceAndDisarms() throws Exception {
		CopyOfgaodeMapActivity a = liveMap();
		String detail = "{\"SerialNumber\":\"" + SN + "\"}";
		// Tapping detail arms the device: it closes the bubble, the server then reports SheFang
		// true, and a 500 m fence is drawn around the device.
		infoWindow(a).findViewById(R.id.context_map_detail).performClick();
		assertFalse(a.deviceMarker.isInfoWindowShown());
		assertTrue(ApiClient.send("GetDeviceDetial", detail).contains("\"SheFang\":true"));
		// The test keeps this same list object and checks it again after disarming, so disarming
		// must empty it.
		List<?> circles = (List<?>) org.robolectric.util.ReflectionHelpers.getField(a.aMap, "circles");
		CircleOptions fence = (CircleOptions) circles.get(0);
		assertEquals(500, fence.getRadius(), 0);
		assertEquals(at(DeviceSession.currentDevice), fence.getCenter());
		infoWindow(a).findViewById(R.id.context_map_search).performClick();
		assertTrue(ApiClient.send("GetDeviceDetial", detail).contains("\"SheFang\":false"));
		assertTrue(circles.isEmpty());
	}

	@Test
	public void customSpanPlaysTrackBackAndYesterdayTrails() throws Exception {
		CopyOfgaodeMapActivity a = liveMap();
		assertEquals(R.drawable.search_today_click,
				shadowOf(a.findViewById(R.id.rb_today).getBackground()).getCreatedFromResId());
		a.findViewById(R.id.rb_custom).performClick();
		assertTrue(a.popupWindow.isShowing());
		String end = DeviceSession.currentDevice.getGpsTime();
		assertEquals(end, a.endTimeEdit.getText().toString());
		// The expected number of points is counted from the time span shown in the popup before OK
		// is tapped.
		int n = points(a.startTimeEdit.getText().toString(), end);
		a.popupWindow.getContentView().findViewById(R.id.select_time_ok).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Loading happens behind the progress dialog; the bottom bar appears once every point has
		// arrived, so playback reads 100.0%.
		waitFor(() -> a.trackPoints.size() == n && a.bottomLayout.getVisibility() == View.VISIBLE);
		assertEquals(n, a.trackPoints.size());
		assertEquals("已完成：100.0%", a.statusText.getText().toString());
		a.findViewById(R.id.rb_yesterday).performClick();
		assertEquals(R.drawable.search_yesterdays_click,
				shadowOf(a.findViewById(R.id.rb_yesterday).getBackground()).getCreatedFromResId());
		waitFor(() -> a.trackLine != null);
		// The first point of yesterday's trail is the device position.
		assertEquals(at(DeviceSession.currentDevice), a.trackPoints.get(0));
	}

	@Test
	public void mapTypePopupAndModeButtons() throws Exception {
		CopyOfgaodeMapActivity a = liveMap();
		a.findViewById(R.id.btn_map_type).performClick();
		a.mapTypeWindow.getContentView().findViewById(R.id.ll_satellite).performClick();
		assertEquals(AMap.MAP_TYPE_SATELLITE, a.aMap.getMapType());
		assertFalse(a.mapTypeWindow.isShowing());
		a.refreshButton.performClick();
		assertEquals(R.drawable.refresh_selector, shadowOf(a.refreshButton.getBackground()).getCreatedFromResId());
		a.findViewById(R.id.btn_map_type).performClick();
		a.mapTypeWindow.getContentView().findViewById(R.id.ll_traffic).performClick();
		// The fake map stores the traffic layer in a private field, so it is read through
		// reflection.
		assertEquals(true, org.robolectric.util.ReflectionHelpers.getField(a.aMap, "traffic"));
		a.findViewById(R.id.btn_map_type).performClick();
		a.mapTypeWindow.getContentView().findViewById(R.id.ll_night).performClick();
		assertEquals(AMap.MAP_TYPE_NIGHT, a.aMap.getMapType());
		a.settingsButton.performClick();
		assertEquals(R.drawable.settings_ac, shadowOf(a.settingsButton.getBackground()).getCreatedFromResId());
	}

	@Test
	public void lastLocationTabShowsDevice() throws Exception {
		login("demo", "123456", SN);
		GaodeLastLocationActivity a = (GaodeLastLocationActivity) tab(4);
		waitFor(() -> a.deviceMarker != null);
		MobileDevicAndLocation d = DeviceSession.currentDevice;
		assertEquals(d.getDeviecName(), a.deviceMarker.getTitle());
		assertEquals(at(d), a.deviceMarker.getPosition());
		String address = d.getAddress();
		// The snippet is the GPS time, a colon, the first 8 characters of the address, CRLF and
		// the rest. A 12-character address splits 8 + 4. The address must have at least 8
		// characters, or substring throws.
		assertEquals(d.getGpsTime() + ":" + address.substring(0, 8) + "\r\n" + address.substring(8), a.deviceMarker.getSnippet());
		assertEquals(a.getString(R.string.marker_id), ShadowToast.getTextOfLatestToast());
	}

	/** Nothing in the app opens gaodeMapActivity: started directly. */
	@Test
	public void trackingMapPollsAndSwitchesToLastLocation() throws Exception {
		login("demo", "123456", SN);
		gaodeMapActivity a = open(gaodeMapActivity.class, null);
		waitFor(() -> a.deviceMarker != null);
		// The first polled point is the device position.
		assertEquals(at(DeviceSession.currentDevice), a.points.get(0));
		assertEquals(DeviceSession.currentDevice.getDeviecName(), a.deviceMarker.getTitle());
		// The handler does not use the view, so null is passed. It must open home with tab 4
		// selected and finish this screen.
		a.btn_lastlocation_clicked(null);
		assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(4, DeviceSession.getTab());
		assertTrue(a.isFinishing());
	}

	/** A poll without a reply (server down) keeps the last position; the timers poll on. */
	@Test
	public void pollsOutliveAFailedReply() throws Exception {
		login("demo", "123456", SN);
		gaodeMapActivity map = open(gaodeMapActivity.class, null);
		GaodeLastLocationActivity last = open(GaodeLastLocationActivity.class, null);
		// The server stops after both screens have loaded, so each task's request gets no reply.
		// The tasks are run directly, and the current device must survive.
		server.stop();
		new DevicePollTask(map).run();
		new LastLocationTimerTask(last).run();
		assertEquals(SN, DeviceSession.currentDevice.getSerialnumber());
	}

	/** Nothing in the app opens CopyOfgaodeMapActivity1: started directly. */
	@Test
	public void historyPopupPicksSpanAndDrawsTrack() throws Exception {
		login("demo", "123456", SN);
		CopyOfgaodeMapActivity1 a = open(CopyOfgaodeMapActivity1.class, null);
		a.findViewById(R.id.map_range_btn).performClick();
		assertEquals(DeviceSession.currentDevice.getGpsTime(), a.gpsTimeView.getText().toString());
		a.popupWindow.getContentView().findViewById(R.id.map_select_date_btn2).performClick();
		// After turning, the start and end fields must read times ending in 21:00:00 and 23:00:00,
		// as checked at 253.
		turn(a.startPicker.getView(), 21, 0);
		turn(a.endPicker.getView(), 23, 0);
		String from = a.earlierTimeView.getText().toString(), to = a.gpsTimeView.getText().toString();
		assertTrue(from.endsWith(" 21:00:00") && to.endsWith(" 23:00:00"));
		int n = points(from, to);
		a.popupWindow.getContentView().findViewById(R.id.map_query_btn2).performClick();
		// The query is asynchronous; the end marker, titled 终点, is the last thing drawn, so its
		// arrival means the route is complete.
		waitFor(() -> a.endMarker != null);
		assertEquals(n, a.routePoints.size());
		assertEquals("终点", a.endMarker.getTitle());
	}
}
