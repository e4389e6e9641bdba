/*
 * Robolectric tests drive the Baidu map activity and the screens it opens, with the phone at HERE.
 * They cover recentring and layer switches, walk, car and bus routes, points picked by touching
 * the map, address and nearby search, and location updates after the found list is destroyed.
 * Before each test the static fields these activities share are cleared, so no test sees another's
 * location or results. Static helpers compare points within a tolerance, read the map centre
 * through its projection, wait for the newest overlay of a type, read its route by reflection and
 * send synthetic touches.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import torvedor.manbu.cc.R;

/** The Baidu map screen (App_MyLocationBaidu) and the screens it opens; the phone stands on 天安门广场. */
public class BaiduMapTest extends AppTestBase {
	/**
	 * Points are in millionths of a degree: HERE is 39.9055, 116.3976, the spot phoneAt is given
	 * below. GUGONG and STATION are the expected ends of the walk to 北京故宫博物院 and of the
	 * gas-station searches.
	 */
	static final GeoPoint HERE = new GeoPoint(39905500, 116397600), GUGONG = new GeoPoint(39916300, 116397200),
			STATION = new GeoPoint(39907800, 116435000);

	@Before
	public void phoneOnTiananmen() {
		// Static fields outlive each activity instance, so they are reset here; if myPoint were
		// left set, located would return before this test's own fix arrives.
		App_MyLocationBaidu.myPoint = null;
		App_MyLocationBaidu.poiResult = null;
		App_MyLocationBaidu.walkingRouteResult = null;
		FaXianDitu.currentPoint = null;
		App_FoundListActivity.savedEndPoint = null;
		// Search history is static too; clearing it keeps earlier searches from carrying over.
		AdressSearchActivity.history.clear();
		phoneAt(39.9055, 116.3976);
	}

	/**
	 * Each axis may differ by up to 400 millionths of a degree, checked separately: an expected
	 * latitude of 39905500 accepts 39905900 but not 39906000.
	 */
	static void near(GeoPoint expected, GeoPoint actual) {
		assertEquals(expected.getLatitudeE6(), actual.getLatitudeE6(), 400);
		assertEquals(expected.getLongitudeE6(), actual.getLongitudeE6(), 400);
	}

	/**
	 * Gives the geographic point under the view's middle pixel; the halves use integer division,
	 * so a 481-pixel width gives x = 240.
	 */
	static GeoPoint centre(MapView map) {
		return map.getProjection().fromPixels(map.getWidth() / 2, map.getHeight() / 2);
	}

	/**
	 * Only the last overlay in the list is checked, so the wait ends when the newest one added has
	 * the wanted type; an older overlay of that type deeper in the list does not count.
	 */
	static <T extends Overlay> T overlay(MapView map, Class<T> cls) throws InterruptedException {
		waitFor(() -> !map.getOverlays().isEmpty() && cls.isInstance(map.getOverlays().get(map.getOverlays().size() - 1)));
		return cls.cast(map.getOverlays().get(map.getOverlays().size() - 1));
	}

	/**
	 * A transit overlay keeps a whole plan, and only its first route (index 0) is compared; other
	 * route overlays keep one route. Both are read from fields named plan and route, so the
	 * assertions depend on those names.
	 */
	static MKRoute route(Overlay o) {
		return o instanceof TransitOverlay ? ((MKTransitRoutePlan) ReflectionHelpers.getField(o, "plan")).getRoute(0)
				: (MKRoute) ReflectionHelpers.getField(o, "route");
	}

	/**
	 * The event has down time 0, event time now and no meta state. It is sent through
	 * dispatchTouchEvent, so the view's own touch handling receives it.
	 */
	static void touch(View v, int action, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/**
	 * setup() takes the activity through create, start and resume. The location result arrives
	 * later, so the test waits until myPoint is set before reading it or the map centre.
	 */
	static App_MyLocationBaidu located(ActivityController<App_MyLocationBaidu> c) throws InterruptedException {
		App_MyLocationBaidu map = c.setup().get();
		waitFor(() -> App_MyLocationBaidu.myPoint != null);
		return map;
	}

	@Test
	public void locateRecentresOnMyPositionAndTogglesSwitchLayers() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		near(HERE, App_MyLocationBaidu.myPoint);
		near(HERE, centre(map.mapView));
		// The label gives the fix to four decimals, the same digits phoneAt received.
		assertTrue(map.tvLocation.getText().toString().startsWith("我的位置\n39.9055,116.3976"));
		// Moving the centre away first makes the recentring after the locate button observable.
		map.mapView.getController().setCenter(GUGONG);
		map.findViewById(R.id.iv_ms_location).performClick();
		assertEquals("正在定位……", ShadowToast.getTextOfLatestToast());
		// Only latitude is polled. GUGONG and HERE differ by 10800 in latitude but by exactly 400
		// in longitude, which near already accepts, so longitude could not show the move.
		waitFor(() -> Math.abs(centre(map.mapView).getLatitudeE6() - HERE.getLatitudeE6()) < 400);
		near(HERE, centre(map.mapView));

		View traffic = map.findViewById(R.id.iv_ms_traffic), satellite = map.findViewById(R.id.iv_ms_satellite);
		traffic.performClick();
		satellite.performClick();
		// The layer states are read from MapView fields by name; after one click each, both are
		// on.
		assertTrue((Boolean) ReflectionHelpers.getField(map.mapView, "traffic"));
		assertTrue((Boolean) ReflectionHelpers.getField(map.mapView, "satellite"));
		// The buttons' backgrounds follow the state: traffic switches to its selected icon and
		// satellite to the stacked icon.
		assertEquals(R.drawable.img_icon_tls_transport_selected, shadowOf(traffic.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.img_icon_tls_stacked, shadowOf(satellite.getBackground()).getCreatedFromResId());
		// A second click turns traffic off again and restores the plain icon.
		traffic.performClick();
		assertEquals(false, ReflectionHelpers.getField(map.mapView, "traffic"));
		assertEquals(R.drawable.img_icon_tls_transport, shadowOf(traffic.getBackground()).getCreatedFromResId());
	}

	@Test
	public void walkFromMyLocationToASuggestedPlaceIsDrawnAndListed() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		View myLocation = map.findViewById(R.id.btn_ms_myLocation);
		// The my-location button opens the route dialog with 我的位置 as start and marks itself
		// selected.
		myLocation.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("我的位置", map.acStart.getText().toString());
		assertEquals(R.drawable.img_rmb_smap_mylocation_selected, shadowOf(myLocation.getBackground()).getCreatedFromResId());
		// Runs the main looper's pending tasks so the dialog finishes setting up before the end
		// field is typed into.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		map.acEnd.setText("故宫");
		// Suggestions arrive after typing, and the adapter appears only once they have.
		waitFor(() -> map.acEnd.getAdapter() != null);
		map.acEnd.setText((String) map.acEnd.getAdapter().getItem(0));
		assertEquals("北京故宫博物院", map.acEnd.getText().toString());
		// Walk mode is chosen before confirm, which then searches and draws a RouteOverlay.
		map.dialogView.findViewById(R.id.btn_pd_walk).performClick();
		map.dialogView.findViewById(R.id.btn_pd_confirm).performClick();
		MKRoute r = route(overlay(map.mapView, RouteOverlay.class));
		near(HERE, r.getStart());
		near(GUGONG, r.getEnd());

		// The results screen lists a single walking plan, with its distance and taxi fare in one
		// row.
		BaiduSearchResultActivity result = start(BaiduSearchResultActivity.class);
		ListView plans = (ListView) result.findViewById(R.id.lv_sr_children);
		assertEquals(1, plans.getAdapter().getCount());
		assertEquals("方案1: 约1.2公里打的参考价格13", row(plans, 0));
	}

	@Test
	public void carAndBusFromMyLocationToAPointPickedOnTheMap() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		map.findViewById(R.id.btn_ms_findroute).performClick();
		// OK in the set-start point dialog keeps my position as the start.
		map.dialogView.findViewById(R.id.ibt_pd_setStart).performClick();
		map.pointDialog.findViewById(R.id.rl_spd_ok).performClick();
		assertEquals("我的位置", map.acStart.getText().toString());
		map.dialogView.findViewById(R.id.ibt_pd_setEnd).performClick();
		// Choosing on the map arms the next touch to set the end point.
		map.pointDialog.findViewById(R.id.rl_spd_chooseOnMap).performClick();
		assertEquals("请在地图上选择终点", ShadowToast.getTextOfLatestToast());
		// The point a quarter across and three quarters down is converted before touching, so the
		// expected end is where the finger lands.
		int x = map.mapView.getWidth() / 4, y = map.mapView.getHeight() * 3 / 4;
		GeoPoint picked = map.mapView.getProjection().fromPixels(x, y);
		// A down event alone is enough to set the end.
		touch(map.mapView, MotionEvent.ACTION_DOWN, x, y);
		assertEquals("地图上的点", map.acEnd.getText().toString());
		// Tapping the content area brings the mode dialog back for the same start and end.
		map.contentView.performClick();
		assertTrue(map.modeDialog.isShowing());
		map.dialogView.findViewById(R.id.btn_pd_car).performClick();
		map.dialogView.findViewById(R.id.btn_pd_confirm).performClick();
		MKRoute car = route(overlay(map.mapView, RouteOverlay.class));
		near(HERE, car.getStart());
		near(picked, car.getEnd());
		// Clearing the redraw flag ties the later wasInvalidated check to the bus route rather
		// than the car one.
		shadowOf(map.mapView).clearWasInvalidated();
		map.dialogView.findViewById(R.id.btn_pd_bus).performClick();
		map.dialogView.findViewById(R.id.btn_pd_confirm).performClick();
		// The bus search makes a TransitOverlay the newest overlay; its first route must run
		// between the same two points.
		MKRoute bus = route(overlay(map.mapView, TransitOverlay.class));
		near(HERE, bus.getStart());
		near(picked, bus.getEnd());
		assertTrue(shadowOf(map.mapView).wasInvalidated());
	}

	@Test
	public void startChosenOnTheMapIsThePointPressed() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		map.findViewById(R.id.btn_ms_findroute).performClick();
		map.dialogView.findViewById(R.id.ibt_pd_setStart).performClick();
		map.pointDialog.findViewById(R.id.rl_spd_chooseOnMap).performClick();
		assertEquals("请在地图上选择起点", ShadowToast.getTextOfLatestToast());
		int x = map.mapView.getWidth() / 4, y = map.mapView.getHeight() * 3 / 4;
		GeoPoint picked = map.mapView.getProjection().fromPixels(x, y);
		// the finger slides on before it lifts
		touch(map.mapView, MotionEvent.ACTION_DOWN, x, y);
		touch(map.mapView, MotionEvent.ACTION_MOVE, 3 * x, y / 3);
		touch(map.mapView, MotionEvent.ACTION_UP, 3 * x, y / 3);
		assertEquals("地图上的点", map.acStart.getText().toString());
		// Picking a start leaves the end field empty.
		assertEquals("", map.acEnd.getText().toString());
		// The start node holds the pressed point, not the lift point at (3x, y/3).
		near(picked, map.startNode.pt);
	}

	@Test
	public void menuMapPointTakesTheTapOnce() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		map.findViewById(R.id.iv_ms_baidumap_icon).performClick();
		// The first item of the map menu is chosen; the tap that follows then shows the POI hint.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		int x = map.mapView.getWidth() / 4, y = map.mapView.getHeight() * 3 / 4;
		touch(map.mapView, MotionEvent.ACTION_DOWN, x, y);
		touch(map.mapView, MotionEvent.ACTION_UP, x, y);
		assertEquals("点击设置成POI点", map.hintText.getText().toString());
		// The tap is taken by the menu's mode and not also by route-start selection, so there is
		// no start text and no start node.
		assertEquals("", map.acStart.getText().toString());
		assertEquals(null, map.startNode);
	}

	@Test
	public void addressSearchNearMeIsShownOnTheMap() throws Exception {
		ActivityController<App_MyLocationBaidu> c = Robolectric.buildActivity(App_MyLocationBaidu.class);
		App_MyLocationBaidu map = located(c);
		map.findViewById(R.id.btn_ms_findAddress).performClick();
		// The intent the find-address button started is passed to a search screen built by hand.
		// The map is paused, as it would be behind that screen.
		Intent intent = next(map);
		c.pause();
		AdressSearchActivity search = Robolectric.buildActivity(AdressSearchActivity.class, intent).setup().get();
		TextView keyword = (TextView) search.findViewById(R.id.et_address);
		View go = search.findViewById(R.id.btn_address_search);
		go.performClick();
		assertEquals(search.getString(R.string.key_input), ShadowToast.getTextOfLatestToast());
		// A bad keyword shows the same text as an empty one, so the wait counts toasts instead of
		// comparing text.
		int toasts = ShadowToast.shownToastCount();
		keyword.setText("火星");
		go.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(search.getString(R.string.key_input), ShadowToast.getTextOfLatestToast());
		keyword.setText("加油站");
		go.performClick();
		// A keyword with results closes the search screen, whose list's first row then holds that
		// keyword.
		waitFor(search::isFinishing);
		assertEquals("加油站", row((ListView) search.findViewById(R.id.lv_address_result), 0));
		// Resuming the map lets it show the search result as a PoiOverlay.
		c.resume();
		List<MKPoiInfo> pois = (ArrayList<MKPoiInfo>) ReflectionHelpers.getField(overlay(map.mapView, PoiOverlay.class), "pois");
		assertEquals(1, pois.size());
		assertEquals("中国石化加油站(建国门)", pois.get(0).name);
		// The map centres on the single station found.
		near(STATION, centre(map.mapView));
	}

	@Test
	public void nearbyListOpensThePlaceAndTheWalkToIt() throws Exception {
		App_MyLocationBaidu map = located(Robolectric.buildActivity(App_MyLocationBaidu.class));
		((TextView) map.findViewById(R.id.actv_ms_topbar)).setText("加油站");
		// The search icon opens the nearby list with the top bar's text as keyword.
		map.findViewById(R.id.ibt_ms_searchicon).performClick();
		App_FoundListActivity found = follow(map, App_FoundListActivity.class);
		waitFor(() -> found.listView.getAdapter().getCount() > 0);
		assertEquals(1, found.listView.getAdapter().getCount());
		assertEquals("中国石化加油站(建国门)  3.2公里\n北京市东城区建国门内大街18号  010-65000007", row(found.listView, 0));
		// savedEndPoint holds the phone's position, not the found place.
		near(HERE, App_FoundListActivity.savedEndPoint);

		found.listView.performItemClick(null, 0, 0);
		// Each row opens an options dialog: item 0 shows the place on a map, item 1 the walk to it
		// and item 3 the bus route.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		FaXianDitu place = follow(found, FaXianDitu.class);
		// The overlay and the popup both appear after loading, so the wait covers both.
		waitFor(() -> !place.mapView.getOverlays().isEmpty() && place.popupView.isShown());
		assertEquals("电话：010-65000007\n地址：北京市东城区建国门内大街18号",
				text(place, R.id.tv_faxian_popup));
		near(STATION, centre(place.mapView));

		found.listView.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		FaXianDitu walk = follow(found, FaXianDitu.class);
		MKRoute r = route(overlay(walk.mapView, RouteOverlay.class));
		near(HERE, r.getStart());
		near(STATION, r.getEnd());

		// no fix now: the bus route starts at the last one, and the map goes there
		shadowOf((LocationManager) found.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
		// The same row is tapped again, for the bus route this time.
		found.listView.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		FaXianDitu bus = follow(found, FaXianDitu.class);
		MKRoute b = route(overlay(bus.mapView, TransitOverlay.class));
		near(HERE, b.getStart());
		near(STATION, b.getEnd());
		near(HERE, centre(bus.mapView));
	}

	@Test
	public void closedFoundListStopsLocating() throws Exception {
		ActivityController<App_FoundListActivity> c = Robolectric.buildActivity(App_FoundListActivity.class).setup();
		// The list starts locating on its own, and the wait ends at its first fix.
		waitFor(() -> c.get().location != null);
		c.pause().stop().destroy();
		// The phone moves after destroy, so any update would replace the stored latitude.
		phoneAt(39.9163, 116.3972);
		// Six seconds of main-looper time pass so any scheduled update would have run; the
		// latitude must still be the first fix, 39.9055.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(39.9055, c.get().location.getLatitude(), 1e-9);
	}
}
