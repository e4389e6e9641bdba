/*
 * Lists alarm records in the two-line item, starting from the given list, which is held by
 * reference.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;

import java.util.ArrayList;

import torvedor.manbu.cc.entity.Repo_Alarm;

/** Alarms: device and alarm type, then alarm time. */
public class RepoAlarmAdapter extends RowAdapter<Repo_Alarm> {
	public RepoAlarmAdapter(Context context, ArrayList<Repo_Alarm> rows) {
		super(context, rows, android.R.layout.simple_list_item_2);
	}

	String line1(Repo_Alarm row) {
		// Example: device "A1" with alarm type 3 gives "A1  报警类型:3".
		return row.getDeviceName() + "  报警类型:" + row.getAlarmType();
	}

	String line2(Repo_Alarm row) {
		return row.getAlarmTime();
	}
}
