package torvedor.manbu.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Base of the list adapters here: one row per element, shown with a built-in android.R.layout list item. */
abstract class RowAdapter<T> extends BaseAdapter {
	final Context context;
	final int layout;
	List<T> rows;

	RowAdapter(Context context, List<T> rows, int layout) {
		this.context = context;
		this.rows = rows;
		this.layout = layout;
	}

	public void setData(List<T> rows) {
		this.rows = rows;
	}

	public int getCount() {
		return rows == null ? 0 : rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		T row = rows.get(position);
		return row(context, view, parent, layout, line1(row), line2(row));
	}

	abstract String line1(T row);

	String line2(T row) {
		return null;
	}

	/** Fills text1 and, where the layout has it, text2 of a (recycled or new) item view. */
	static View row(Context context, View view, ViewGroup parent, int layout, String text1, String text2) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(layout, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(text1);
		TextView second = (TextView) view.findViewById(android.R.id.text2);
		if (second != null)
			second.setText(text2);
		return view;
	}
}
