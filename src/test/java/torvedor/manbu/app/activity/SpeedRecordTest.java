/*
 * Drives the speed-camera record flow under Robolectric: it picks settings item 4, the record type
 * and the speed, then checks the new row after pull-to-refresh and load-more. A second test checks
 * that a destroyed type picker takes no further positions. The list is read through its adapter's
 * row views.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import torvedor.manbu.cc.R;

/** J17: a speed-camera record uploaded from the download-records list (settings) with the phone's position. */
public class SpeedRecordTest extends AppTestBase {
	/**
	 * Joins the text of every adapter row and ends each with '|', so a contains() check can match
	 * one whole row.
	 */
	static String rows(DRS_DataListActivity list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.dataAdapter.getCount(); i++)
			s.append(text(list.dataAdapter.getView(i, null, list.listView))).append('|');
		return s.toString();
	}

	@Test
	public void recordUploadedWithMyPositionIsListedAfterRefresh() throws Exception {
		// The third argument is the device serial that later starts the uploaded row.
		login("demo", "123456", "868120145230029");
		// The upload takes this position, which reappears as "位置:22.5431,114.0579" in the row.
		phoneAt(22.5431, 114.0579);

		SettingActivity settings = start(SettingActivity.class);
		AdapterView<?> items = (AdapterView<?>) settings.findViewById(R.id.lv_setting);
		items.performItemClick(null, 4, 4);
		DRS_DataListActivity list = follow(settings, DRS_DataListActivity.class);
		waitFor(() -> list.dataAdapter != null);
		// the records of demo and its users
		assertEquals(8, list.dataAdapter.getCount());

		DRS_SelectTypeActivity types = open(list, "添加", DRS_SelectTypeActivity.class);
		AdapterView<?> typeGrid = (AdapterView<?>) types.findViewById(R.id.gv_record_type);
		assertEquals(32, typeGrid.getAdapter().getCount());
		typeGrid.performItemClick(null, 3, 3);
		DRS_SelectSpeedActivity1 speeds = follow(types, DRS_SelectSpeedActivity1.class);
		// Speed cell 4 yields the 60.0 that the row check expects.
		assertEquals("粤B·8M562 奥德赛：测速记录已上传", toast(() -> ((AdapterView<?>) speeds.findViewById(R.id.gv_speed)).performItemClick(null, 4, 4)));

		pull(list.listView);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		// The pull brings in the new record, so the count goes from 8 to 9.
		assertEquals(9, list.dataAdapter.getCount());
		assertTrue(rows(list), rows(list).contains("868120145230029速度:60.0  位置:22.5431,114.0579|"));
		// Clearing the toast means the next "加载成功" must come from load-more and not be left over
		// from the pull.
		ShadowToast.reset();
		more(list.listView);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		// Load-more finds nothing beyond the nine rows.
		assertEquals(9, list.dataAdapter.getCount());
	}

	@Test
	public void closedTypePickerStopsLocating() throws Exception {
		phoneAt(22.5431, 114.0579);
		ActivityController<DRS_SelectTypeActivity> c = Robolectric.buildActivity(DRS_SelectTypeActivity.class).setup();
		// Waits for the first fix before the picker is destroyed.
		waitFor(() -> c.get().geoPoint != null);
		c.pause().stop().destroy();
		phoneAt(22.5500, 114.0600);
		// Six idle seconds let any update still scheduled run; the unchanged latitude shows the
		// moved phone was not read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(22.5431, c.get().locationData.latitude, 1e-9);
	}
}
