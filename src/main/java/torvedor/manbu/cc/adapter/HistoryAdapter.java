/*
 * Lists SIM card history records in the two-line item. It starts from the list passed in, which is
 * held by reference, and setData can replace it later.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;

import java.util.List;

import torvedor.manbu.cc.entity.MobileCartHistore;

/** SIM card history: query time, then balance. */
public class HistoryAdapter extends RowAdapter<MobileCartHistore> {
	public HistoryAdapter(Context context, List<MobileCartHistore> rows) {
		super(context, rows, android.R.layout.simple_list_item_2);
	}

	String line1(MobileCartHistore row) {
		return row.getF_QueryTime();
	}

	String line2(MobileCartHistore row) {
		// The balance is appended as it comes, so 12.5 shows "SIM卡余额:12.5".
		return "SIM卡余额:" + row.getF_Balance();
	}
}
