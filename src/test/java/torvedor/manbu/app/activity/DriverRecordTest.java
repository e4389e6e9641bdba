/*
 * Opens the driving records from the SHX606 menu and checks that a first page of 20 groups loads,
 * that 更多 brings the total to 25, and that no group title repeats.
 */
package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

import torvedor.manbu.cc.R;

/** J21: the driving records of an SHX606 (type 13) device. */
public class DriverRecordTest extends AppTestBase {
	@Test
	public void recordsAreGroupedByStartAndEndAndMoreFollowOnRequest() throws Exception {
		ActivityDriverRecord records = open(menu(SHX606), R.id.btn_car_record, ActivityDriverRecord.class);
		waitFor(() -> records.listView.getExpandableListAdapter() != null);
		// 029 has 25 records in data.json, newest first, 20 a page
		assertEquals(20, records.listView.getExpandableListAdapter().getGroupCount());
		String newest = (String) records.listView.getExpandableListAdapter().getGroup(0);
		// A group title is the start time, 至, CRLF and the end time; the dates are matched by
		// pattern only.
		assertTrue(newest, newest.matches("\\d{4}-\\d\\d-\\d\\d 08:14:34至\r\n\\d{4}-\\d\\d-\\d\\d 09:03:03"));
		press(records, "更多");
		waitFor(() -> records.listView.getExpandableListAdapter().getGroupCount() > 20);
		assertEquals(25, records.listView.getExpandableListAdapter().getGroupCount());
		// 25 distinct titles among 25 groups show that the second page appended new records rather
		// than repeating old ones.
		assertEquals(25, new HashSet<>(records.groupTitles).size());
	}
}
