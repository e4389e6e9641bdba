/*
 * Shows record types as one-line cells from the given list. Each cell's text is centred, with the
 * type's icon drawn above the name.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import torvedor.manbu.app.activity.CarTypeItem;

/** Grid of record types: icon above the name. */
public class TypeListAdapter extends RowAdapter<CarTypeItem> {
	public TypeListAdapter(Context context, ArrayList<CarTypeItem> items) {
		super(context, items, android.R.layout.simple_list_item_1);
	}

	String line1(CarTypeItem row) {
		return row.getName();
	}

	public View getView(int position, View view, ViewGroup parent) {
		// The cast holds because the root of simple_list_item_1 is its TextView.
		TextView cell = (TextView) super.getView(position, view, parent);
		cell.setGravity(Gravity.CENTER);
		// The icon is set on every call, so a recycled cell loses the icon of its previous item.
		// An icon resource of 0 leaves the top of the cell empty.
		cell.setCompoundDrawablesWithIntrinsicBounds(0, rows.get(position).getIconRes(), 0, 0);
		return cell;
	}
}
