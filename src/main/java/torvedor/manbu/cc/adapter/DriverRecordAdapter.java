/*
 * Feeds an expandable list from two parallel lists. titles.get(i) is the header of group i, and
 * children.get(i) holds that group's records, so both lists need the same length and order. Group
 * rows use the built-in one-line expandable item and child rows the two-line item. Both are filled
 * through RowAdapter.row, so recycled views are reused. The lists are kept by reference, so later
 * changes to them show after the list refreshes.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import torvedor.manbu.cc.common.DateFormatter;
import torvedor.manbu.cc.entity.DriverRecord;

/** Driving records: one group per title, its records as children (start and end time). */
public class DriverRecordAdapter extends BaseExpandableListAdapter {
	final Context context;
	final List<String> titles;
	final List<List<DriverRecord>> children;

	public DriverRecordAdapter(Context context, List<String> titles, List<List<DriverRecord>> children) {
		this.context = context;
		this.titles = titles;
		this.children = children;
	}

	public int getGroupCount() {
		return titles.size();
	}

	/**
	 * A group with no records needs an empty list here, not null.
	 */
	public int getChildrenCount(int group) {
		return children.get(group).size();
	}

	public Object getGroup(int group) {
		return titles.get(group);
	}

	public Object getChild(int group, int child) {
		return children.get(group).get(child);
	}

	/**
	 * Ids are plain positions, and a child id is unique only within its group. hasStableIds
	 * returns false, so the list does not rely on these ids across data changes.
	 */
	public long getGroupId(int group) {
		return group;
	}

	public long getChildId(int group, int child) {
		return child;
	}

	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
		return RowAdapter.row(context, view, parent, android.R.layout.simple_expandable_list_item_1, titles.get(group), null);
	}

	public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
		DriverRecord record = children.get(group).get(child);
		// A null start or end time prints only its label, because the formatter returns "" for
		// null.
		return RowAdapter.row(context, view, parent, android.R.layout.simple_list_item_2,
				"开始时间:" + DateFormatter.format(record.getStartTime()), "结束时间:" + DateFormatter.format(record.getEndTime()));
	}

	/**
	 * Children report as selectable, so a child click listener on the list receives taps.
	 */
	public boolean isChildSelectable(int group, int child) {
		return true;
	}
}
