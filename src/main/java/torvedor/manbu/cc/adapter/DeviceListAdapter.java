/*
 * Shows EDOGData rows in the built-in two-line item. The adapter starts with no rows, so its count
 * stays 0 until setData supplies a list.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;

import torvedor.manbu.cc.entity.EDOGData;

/** EDog records: name, then speed and position. */
public class DeviceListAdapter extends RowAdapter<EDOGData> {
	public DeviceListAdapter(Context context) {
		super(context, null, android.R.layout.simple_list_item_2);
	}

	String line1(EDOGData row) {
		return row.getName();
	}

	String line2(EDOGData row) {
		// Example: speed 60 at 30.5,114.3 gives "速度:60  位置:30.5,114.3".
		return "速度:" + row.getSpeed() + "  位置:" + row.getLat() + "," + row.getLng();
	}
}
