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
		assertTrue(row(list, 0).contains("刷新时间"));
		ShadowToast.reset();
		more(list);
		assertEquals(2, a.pageCount);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		assertEquals(a.deviceSet.getRows().size() + 2, list.getAdapter().getCount());
	}

	/** A failed first load still closes the wait dialog, in the device list and in the OBD device list. */
	@Test
	public void aFailedLoadClosesTheWaitDialog() throws Exception {
		login("demo", "123456", null);
		server.stop();
		DevicelistActivity a = start(DevicelistActivity.class);
		OBDDevicelistActivity obd = start(OBDDevicelistActivity.class);
		waitFor(() -> !a.progressDialog.isShowing() && !obd.progressDialog.isShowing());
		assertFalse(a.progressDialog.isShowing());
		assertFalse(obd.progressDialog.isShowing());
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
		more(list);
		assertEquals(14, list.getAdapter().getCount());
		list.performItemClick(null, 5, 5);
		MobileDevicAndLocation picked = (MobileDevicAndLocation) list.getItemAtPosition(5);
		assertEquals(picked.getSerialnumber(), DeviceSession.currentDevice.getSerialnumber());
		assertEquals(picked.getDeviecName(), text(a, R.id.tv_edog_selected));
		assertFalse(d.isShowing());
	}
}
