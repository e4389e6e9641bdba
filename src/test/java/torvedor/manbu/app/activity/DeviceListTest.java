package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** J3: the device list (home tab 2), its menus by device type, and the device picker dialog. */
public class DeviceListTest extends AppTestBase {
	static final Map<Integer, Class<? extends Activity>> MENUS = Map.of(2, SHX007DevicveDetailMenuActivity2.class,
			3, SHX008DevicveDetailMenuActivity1.class, 6, SHX008DevicveDetailMenuActivity1.class,
			8, SHX008DevicveDetailMenuActivity1.class, 9, SHX008DevicveDetailMenuActivity1.class,
			10, SHX008DevicveDetailMenuActivity1.class, 4, SHX006DevicveDetailMenuActivity1.class,
			7, SHX201DevicveDetailMenuActivity1.class, 16, SHX201DevicveDetailMenuActivity1.class,
			13, SHX606DevicveDetailMenuActivity.class);

	static XListView loaded(ListView list) throws InterruptedException {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		return (XListView) list;
	}

	/** Each row (after the header) opens the menu of its device's type, with that device current. */
	@Test
	public void rowsOpenTheMenuOfTheirDeviceType() throws Exception {
		login("demo", "123456", null);
		DevicelistActivity a = start(DevicelistActivity.class);
		XListView list = loaded(a.findViewById(R.id.devicelist));
		assertEquals(a.getString(R.string.str_device_loadok), ShadowToast.getTextOfLatestToast());
		int rows = list.getAdapter().getCount() - 2; // header and load-more footer
		assertEquals(12, rows);
		for (int i = 1; i <= rows; i++) {
			list.performItemClick(null, i, i);
			MobileDevicAndLocation d = DeviceSession.currentDevice;
			assertEquals(list.getItemAtPosition(i), d);
			assertEquals(MENUS.get(d.getDeviceTypeID()).getName(), next(a).getComponent().getClassName());
		}
	}

	/** Pulling the list down reloads it; the footer loads more; both end with the refresh time and "加载成功". */
	@Test
	public void pullToRefreshAndLoadMore() throws Exception {
		login("szfleet", "666666", null);
		DevicelistActivity a = start(DevicelistActivity.class);
		XListView list = loaded(a.findViewById(R.id.devicelist));
		Object before = a.deviceSet;
		pull(list);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertTrue(a.deviceSet != before);
		TextView header = (TextView) list.getAdapter().getView(0, null, list);
		assertTrue(header.getText().toString().contains("刷新时间"));
		ShadowToast.reset();
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		idle(2);
		assertEquals(2, a.pageCount);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertEquals(a.deviceSet.getRows().size() + 2, list.getAdapter().getCount());
	}

	/** The picker (area alarm: select device) picks from the list it shows, also past the rows it was opened with (S11). */
	@Test
	public void devicePickerPicksFromTheListItShows() throws Exception {
		login("demo", "123456", null);
		EDogMainActivity a = start(EDogMainActivity.class);
		waitFor(() -> a.deviceSet != null);
		assertEquals(3, a.deviceSet.getRows().size()); // the user's own devices
		a.findViewById(R.id.btn_edog_select).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		XListView list = loaded(d.findViewById(R.id.xlistview));
		waitFor(() -> list.getAdapter().getCount() == 14); // reloaded with the sub-users' devices
		list.getAdapter().getView(13, null, list).performClick();
		idle(2);
		assertEquals(14, list.getAdapter().getCount());
		list.performItemClick(null, 5, 5);
		MobileDevicAndLocation picked = (MobileDevicAndLocation) list.getItemAtPosition(5);
		assertEquals(picked.getSerialnumber(), DeviceSession.currentDevice.getSerialnumber());
		assertEquals(picked.getDeviecName(), ((TextView) a.findViewById(R.id.tv_edog_selected)).getText().toString());
		assertFalse(d.isShowing());
	}

	static void pull(XListView list) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
		idle(2);
	}

	/** Lets the lists' 2 s delay pass. */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
