package torvedor.manbu.cc.adapter;

import android.content.Context;

/** The recent EDog records of EDogMainActivity; rows as in DeviceListAdapter. */
public class EDogAdapter extends DeviceListAdapter {
	public EDogAdapter(Context context) {
		super(context);
	}
}
