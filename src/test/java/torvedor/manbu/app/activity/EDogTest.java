/*
 * Robolectric tests cover the speed-camera record screens. They check the area-alarm screen's
 * recent and paged tabs, opening a record on the map, the device pick that must come before
 * adding, filtering by a user chosen in the user list, and the second form, whose first tab lists
 * devices that open their menu. Counts include two extra list rows, a header and a footer, so row
 * index 1 is the first record.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.EDOGData;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** J17: the speed-camera (EDog) record lists. */
public class EDogTest extends AppTestBase {
	@Test
	public void areaAlarmShowsRecentAndPagedRecordsAndTheChosenDevice() throws Exception {
		login("demo", "123456", null);
		EDogMainActivity edog = fromHome(R.id.main_btn_areaAlarm, EDogMainActivity.class);
		ListView recent = edog.findViewById(R.id.lv_edog_recent);
		XListView all = edog.findViewById(R.id.xlv_edog);
		// Both lists load in the background, and the wait ends once both have adapters.
		waitFor(() -> recent.getAdapter() != null && all.getAdapter() != null);
		// the eight records of demo and its users (data.json), newest first; the first tab shows the latest three
		assertEquals(3, recent.getAdapter().getCount());
		edog.findViewById(R.id.edog_tab_second).performClick();
		assertEquals(View.GONE, recent.getVisibility());
		assertEquals(View.VISIBLE, all.getVisibility());
		// Eight records plus the header and footer rows.
		assertEquals(8 + 2, all.getCount());
		// The recent tab's first record is the paged list's row 1, the row below the header.
		assertEquals(((EDOGData) recent.getItemAtPosition(0)).getLat(), ((EDOGData) all.getItemAtPosition(1)).getLat(), 0);
		pull(all);
		// A refresh and a load-more leave the count at ten, so neither adds nor drops records.
		more(all);
		assertEquals(8 + 2, all.getCount());
		// the first row below the list's header opens the map at the newest record
		tapRow(all, 1);
		assertEquals("868120145230029速度:60.0", text(follow(edog, FaXianDitu.class), R.id.tv_faxian_popup));

		edog.findViewById(R.id.btn_edog_add).performClick();
		// Adding before a device is picked stops at a toast.
		assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
		edog.findViewById(R.id.btn_edog_select).performClick();
		Dialog devices = ShadowDialog.getLatestDialog();
		// Row 2 of the picker, the second device below its header, becomes the selected device.
		tapRow(devices.findViewById(R.id.xlistview), 2);
		assertEquals("粤B·8M562 奥德赛", text(edog, R.id.tv_edog_selected));
		// With a device chosen, add opens the type selection screen.
		open(edog, R.id.btn_edog_add, DRS_SelectTypeActivity.class);
	}

	@Test
	public void aUserPickedInTheUserListShowsOnlyThatUsersRecords() throws Exception {
		// szfleet, the second row below the user list's header
		UserListTest.open().listView.performItemClick(null, 2, 0);
		EDogMainActivity edog = fromHome(R.id.main_btn_areaAlarm, EDogMainActivity.class);
		edog.findViewById(R.id.edog_tab_second).performClick();
		XListView all = edog.findViewById(R.id.xlv_edog);
		waitFor(() -> all.getAdapter() != null);
		// Four records plus the header and footer.
		assertEquals(4 + 2, all.getCount());
		// szfleet's records, all from its car
		for (int i = 1; i <= 4; i++)
			assertEquals("868120145230110", ((EDOGData) all.getItemAtPosition(i)).getName());
	}

	@Test
	public void secondFormListsRecordsAndObdDevicesOpeningTheirMenu() throws Exception {
		login("demo", "123456", null);
		EDogMainActivity1 edog = start(EDogMainActivity1.class);
		XListView list = edog.findViewById(R.id.xlv_edog);
		waitFor(() -> list.getAdapter() != null);
		// all eight records, newest first: szfleet's car at 02:48 under demo's at 04:08
		assertEquals(8 + 2, list.getCount());
		pull(list);
		tapRow(list, 2);
		assertEquals("868120145230110速度:60.0", text(follow(edog, FaXianDitu.class), R.id.tv_faxian_popup));
		edog.findViewById(R.id.edog_tab_first).performClick();
		// The first tab lists two devices plus the two extra rows.
		assertEquals(2 + 2, list.getCount());
		tapRow(list, 2);
		follow(edog, SHX606DevicveDetailMenuActivity.class);
		// The session holds the very row object, not a copy.
		assertSame(list.getItemAtPosition(2), DeviceSession.currentDevice);
		assertEquals("868120145230110", DeviceSession.currentDevice.getSerialnumber());
	}
}
