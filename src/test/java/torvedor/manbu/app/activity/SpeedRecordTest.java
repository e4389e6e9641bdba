package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;

/** J17: a speed-camera record uploaded from the download-records list (settings) with the phone's position. */
public class SpeedRecordTest extends AppTestBase {
	static String rows(DRS_DataListActivity list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.dataAdapter.getCount(); i++)
			s.append(BaiduMapTest.text(list.dataAdapter.getView(i, null, list.listView))).append('|');
		return s.toString();
	}

	@Test
	public void recordUploadedWithMyPositionIsListedAfterRefresh() throws Exception {
		login("demo", "123456", "868120145230029");
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(22.5431);
		l.setLongitude(114.0579);
		LocationManager m = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(m).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);

		SettingActivity settings = start(SettingActivity.class);
		AdapterView<?> items = (AdapterView<?>) settings.findViewById(R.id.lv_setting);
		items.performItemClick(null, 4, 4);
		DRS_DataListActivity list = Robolectric.buildActivity(DRS_DataListActivity.class, next(settings)).setup().get();
		waitFor(() -> list.dataAdapter != null);
		assertEquals(4, list.dataAdapter.getCount());

		ArrayList<View> add = new ArrayList<>();
		list.getWindow().getDecorView().findViewsWithText(add, "添加", View.FIND_VIEWS_WITH_TEXT);
		add.get(0).performClick();
		DRS_SelectTypeActivity types = Robolectric.buildActivity(DRS_SelectTypeActivity.class, next(list)).setup().get();
		AdapterView<?> typeGrid = (AdapterView<?>) types.findViewById(R.id.gv_record_type);
		assertEquals(32, typeGrid.getAdapter().getCount());
		typeGrid.performItemClick(null, 3, 3);
		DRS_SelectSpeedActivity1 speeds = Robolectric.buildActivity(DRS_SelectSpeedActivity1.class, next(types)).setup().get();
		((AdapterView<?>) speeds.findViewById(R.id.gv_speed)).performItemClick(null, 4, 4);
		waitFor(() -> "粤B·8M562 奥德赛：测速记录已上传".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("粤B·8M562 奥德赛：测速记录已上传", ShadowToast.getTextOfLatestToast());

		list.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertEquals(5, list.dataAdapter.getCount());
		assertTrue(rows(list), rows(list).contains("868120145230029速度:60.0  位置:22.5431,114.0579|"));
		ShadowToast.reset();
		ListAdapter shown = list.listView.getAdapter();
		shown.getView(shown.getCount() - 1, null, list.listView).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertEquals(5, list.dataAdapter.getCount());
	}
}
