package torvedor.manbu.cc.adapter;

import android.content.Context;

import torvedor.manbu.cc.entity.SHX913Response;

/** OBD readings of an SHX913 device: name, then value and unit. */
public class DeviceListAdapter2 extends RowAdapter<SHX913Response> {
	public DeviceListAdapter2(Context context) {
		super(context, null, android.R.layout.simple_list_item_2);
	}

	String line1(SHX913Response row) {
		return row.getName();
	}

	String line2(SHX913Response row) {
		return row.getValue() + row.getDanwei();
	}
}
