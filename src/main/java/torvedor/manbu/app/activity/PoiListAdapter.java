/*
 * Uses SimpleAdapter only for its row list and view reuse: no keys and no view ids are bound, so
 * getView fills the platform activity_list_item row itself. The icon comes from
 * App_FoundListActivity by row position, and the text comes from the row's map.
 */
package torvedor.manbu.app.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rows of App_FoundListActivity: numbered icon, name and distance ("long"), address and phone. */
final class PoiListAdapter extends SimpleAdapter {
	PoiListAdapter(Context context, App_FoundListActivity activity, ArrayList<HashMap> rows) {
		// The empty from and to arrays mean SimpleAdapter binds nothing itself, and getView below
		// fills every row.
		super(context, (List) rows, android.R.layout.activity_list_item, new String[0], new int[0]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Each row is a map keyed "name", "long", "address" and "phone"; a missing key prints as
		// "null".
		Map row = (Map) getItem(position);
		((ImageView) view.findViewById(android.R.id.icon)).setImageResource(App_FoundListActivity.getIconResource(position));
		((TextView) view.findViewById(android.R.id.text1)).setText(row.get("name") + "  " + row.get("long") + "\n"
				+ row.get("address") + "  " + row.get("phone"));
		return view;
	}
}
