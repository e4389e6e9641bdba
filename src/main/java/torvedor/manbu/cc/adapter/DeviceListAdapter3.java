package torvedor.manbu.cc.adapter;

import android.content.Context;

import torvedor.manbu.cc.entity.MobileDevicAndLocation;

/** Devices: name and serial number, then last address and position time. */
public class DeviceListAdapter3 extends RowAdapter<MobileDevicAndLocation> {
	public DeviceListAdapter3(Context context) {
		super(context, null, android.R.layout.simple_list_item_2);
	}

	String line1(MobileDevicAndLocation row) {
		return row.getDeviecName() + "(" + row.getSerialnumber() + ")";
	}

	String line2(MobileDevicAndLocation row) {
		return row.getAddress() + "\n" + row.getGpsTime();
	}
}
