/*
 * Shows each SpeedItem's speed as a one-line cell with centred text. The rows start as null, so
 * the grid stays empty until setItems or setData gives a list.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import torvedor.manbu.app.activity.SpeedItem;

/** Grid of speed limits, one centred number per cell. */
public class SpeedListAdapter extends RowAdapter<SpeedItem> {
	public SpeedListAdapter(Context context) {
		super(context, null, android.R.layout.simple_list_item_1);
	}

	/**
	 * Swaps the list the same way setData does. The grid redraws only after notifyDataSetChanged
	 * is called.
	 */
	public void setItems(ArrayList<SpeedItem> items) {
		rows = items;
	}

	String line1(SpeedItem row) {
		return String.valueOf(row.getSpeed());
	}

	public View getView(int position, View view, ViewGroup parent) {
		// The cast holds because the root view of simple_list_item_1 is the text1 TextView itself.
		TextView cell = (TextView) super.getView(position, view, parent);
		// Gravity is set on every call, so new cells and recycled cells get it alike.
		cell.setGravity(Gravity.CENTER);
		return cell;
	}
}
