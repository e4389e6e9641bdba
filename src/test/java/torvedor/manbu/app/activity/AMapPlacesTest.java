/*
 * Robolectric tests of the AMap place screens. more starts MoreAppActivity, taps one of its
 * buttons and opens the screen that the button's intent names. search types a keyword, taps search
 * and waits until the result list gets an adapter. background reads the drawable resource a view's
 * background was created from, which is how the active drive or walk button is told apart. Phone
 * position and AppConfig.cityCode are set before each screen opens.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.util.AppConfig;

/** AMap places: MoreAppActivity's position map (POI search, routes) and navigation input; the keyword input. */
public class AMapPlacesTest extends MapTestBase {
	/** The screen MoreAppActivity's button opens. */
	Activity more(int button) throws Exception {
		MoreAppActivity m = start(MoreAppActivity.class);
		m.findViewById(button).performClick();
		return open(next(m));
	}

	static ListView search(GaodeMapLocationActivity a, String keyword) throws Exception {
		((EditText) a.findViewById(R.id.et_poi_keyword)).setText(keyword);
		a.findViewById(R.id.btn_poi_search).performClick();
		ListView list = (ListView) a.findViewById(R.id.lv_poi_result);
		// Results arrive from a request, so the list has no adapter until the reply is in.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void poiSearchPagesAndRoutesToChoiceByDriveOrWalk() throws Exception {
		phoneAt(22.5431, 114.0579);
		GaodeMapLocationActivity a = (GaodeMapLocationActivity) more(R.id.btn_positionMap);
		// startPoint is set once the phone position from phoneAt has been read.
		waitFor(() -> a.startPoint != null);
		ListView list = search(a, "深圳");
		ListAdapter items = list.getAdapter();
		// The first page of results holds 10 entries.
		assertEquals(10, items.getCount());
		shadowOf(list).performItemClick(2);
		// Tapping a row puts its text in the title and routes from the phone to that place,
		// starting in drive mode.
		assertEquals(items.getItem(2), a.titleText.getText().toString());
		waitFor(() -> a.routePanel.getVisibility() == View.VISIBLE);
		assertEquals(22.5431, a.selectedRoute.getStartPos().getLatitude(), 0);
		assertEquals(a.selectedPoint, a.selectedRoute.getTargetPos());
		assertTrue(a.routeHelper.isDriveMode());
		// The active mode button gets refresh_selector or settings_ac, and the inactive driving
		// button falls back to refresh_normal.
		assertEquals(R.drawable.refresh_selector, background(a.drivingButton));
		a.walkingButton.performClick();
		waitFor(() -> a.routeHelper.isWalkMode());
		assertEquals(R.drawable.settings_ac, background(a.walkingButton));
		assertEquals(R.drawable.refresh_normal, background(a.drivingButton));
		a.drivingButton.performClick();
		waitFor(() -> a.routeHelper.isDriveMode());
		assertEquals(R.drawable.refresh_selector, background(a.drivingButton));
	}

	@Test
	public void routeWithoutPhonePositionFails() throws Exception {
		// phoneAt is not called here, so there is no start position. Routing fails with a toast
		// and the panel stays GONE.
		GaodeMapLocationActivity a = (GaodeMapLocationActivity) more(R.id.btn_positionMap);
		shadowOf(search(a, "加油站")).performItemClick(0);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("获取路线失败，暂不支持跨市路线获取", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.routePanel.getVisibility());
	}

	@Test
	public void navigationInputTipsAndTwoPointSearch() throws Exception {
		// The city code is set before the screen opens, so the tips are requested for that city.
		AppConfig.cityCode = "0755";
		ActivityAmapNavigationInput a = (ActivityAmapNavigationInput) more(R.id.btn_navigation);
		a.startInput.setText("深圳");
		waitFor(() -> a.startInput.getAdapter() != null);
		// Tips arrive asynchronously, hence the waitFor before the adapter is read.
		assertEquals("深圳市民中心", a.startInput.getAdapter().getItem(0));
		assertEquals(3, a.startInput.getAdapter().getCount());
		a.startInput.setText("深圳北站");
		a.endInput.setText("世界");
		waitFor(() -> a.endInput.getAdapter() != null);
		assertEquals("世界之窗", a.endInput.getAdapter().getItem(0));
		a.findViewById(R.id.btn_nav_search).performClick();
		// Searching two points opens the map with an intent whose title is "start → end". That
		// intent is then opened directly to check the route's endpoints.
		Intent in = next(a);
		assertEquals("深圳北站 → 世界之窗", in.getStringExtra("title"));
		GaodeMapLocationActivity map = open(GaodeMapLocationActivity.class, in);
		waitFor(() -> map.routePanel.getVisibility() == View.VISIBLE);
		assertEquals(22.6096, map.selectedRoute.getStartPos().getLatitude(), 0);
		assertEquals(113.9738, map.selectedRoute.getTargetPos().getLongitude(), 0);
		a.endInput.setText("不存在的地方");
		// An end with no match gives the 没有找到终点 toast instead of opening a screen.
		assertEquals("没有找到终点", toast(() -> a.findViewById(R.id.btn_nav_search).performClick()));
	}

	/** Nothing in the app opens ActivityAMapSearchInput: started directly. */
	@Test
	public void keywordInputReturnsChosenTip() throws Exception {
		AppConfig.cityCode = "010";
		ActivityAMapSearchInput a = start(ActivityAMapSearchInput.class);
		((EditText) a.findViewById(R.id.et_search_keyword)).setText("北京");
		ListView list = (ListView) a.findViewById(R.id.lv_search_suggestions);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
		shadowOf(list).performItemClick(1);
		// Choosing a tip finishes the screen with RESULT_OK and returns the tip's text as the
		// "keyword" extra.
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(list.getAdapter().getItem(1), shadowOf(a).getResultIntent().getStringExtra("keyword"));
	}
}
