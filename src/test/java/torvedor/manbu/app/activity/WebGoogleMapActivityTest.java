/*
 * Tests the English map tab, whose web view is driven by javascript: URLs. The first test checks
 * the polled device position, in-domain link handling and a failed poll. The second checks that
 * the date popup loads a track into the page and that an empty time range gives a toast. The state
 * is read from the activity's fields and the shadow WebView.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.session.DeviceSession;

/** The map tab in English: the web map page driven through javascript: URLs (no JS runs under Robolectric). */
public class WebGoogleMapActivityTest extends MapTestBase {
	/**
	 * Logs in with SN, takes tab 1 and waits until the first polled position has arrived.
	 */
	WebGoogleMapActivity webMap() throws Exception {
		login("demo", "123456", SN);
		WebGoogleMapActivity a = (WebGoogleMapActivity) tab(1);
		waitFor(() -> a.lastLatLng != null);
		return a;
	}

	/**
	 * Because no JS runs, the last loaded URL is the only record of the script calls.
	 */
	String url(WebGoogleMapActivity a) {
		return shadowOf(a.webView).getLastLoadedUrl();
	}

	@Test
	public void webMapShowsPolledDeviceAndKeepsLinksInside() throws Exception {
		WebGoogleMapActivity a = webMap();
		MobileDevicAndLocation d = DeviceSession.currentDevice;
		String p = d.getOffsetLat() + "," + d.getOffsetLng();
		assertEquals(a.getString(R.string.map_state_updated), a.statusText.getText().toString());
		// One URL carries three calls (track, marker, setCenter), all with the offset coordinates.
		assertEquals("javascript:track('" + p + "');marker(" + p + ");setCenter(" + p + ");", url(a));
		String link = "http://" + DeviceSession.domain + "/map.html?x=1";
		// A link on the app's domain is taken over (true) and loaded in the same web view.
		assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, link));
		assertEquals(link, url(a));
		server.stop();
		new DeviceLocationPollTask(a).run();
		// A poll that fails on the stopped server keeps the current device.
		assertEquals(d, DeviceSession.currentDevice);
	}

	@Test
	public void datePopupLoadsTrackOrSaysThereIsNone() throws Exception {
		WebGoogleMapActivity a = webMap();
		a.findViewById(R.id.btn_web_map_time).performClick();
		View popup = a.popupWindow.getContentView();
		popup.findViewById(R.id.btn_web_map_apply).performClick();
		int n = points(a.formattedTime, a.gpsTime);
		waitFor(() -> a.trackPoints.size() == n && !a.progressDialog.isShowing());
		assertEquals(a.formattedTime + " ~ " + a.gpsTime, a.statusText.getText().toString());
		// Splitting the script on ';' gives one call per track point plus two more calls.
		assertEquals(n, url(a).split(";").length - 2);
		a.findViewById(R.id.btn_web_map_time).performClick();
		popup.findViewById(R.id.playback).performClick();
		// Setting the wheel to 0,0 moves the end time to midnight, which gives a range with no
		// track points.
		turn(a.wheelMain.getView(), 0, 0);
		String end = a.gpsTimeView.getText().toString();
		assertTrue(end.endsWith(" 00:00:00"));
		assertEquals("当前时间段内没有轨迹数据", toast(() -> popup.findViewById(R.id.btn_web_map_apply).performClick()));
		// The new end time stays in gpsTime even though no track was found.
		assertEquals(end, a.gpsTime);
	}
}
