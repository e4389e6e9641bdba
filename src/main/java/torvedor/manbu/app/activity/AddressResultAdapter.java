/*
 * Feeds a list view with address strings held in a raw ArrayList, one TextView row per item. Rows
 * are reused through an AddressResultViewHolder kept in each row's tag, so findViewById runs only
 * once per inflated row.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import torvedor.manbu.cc.R;

final class AddressResultAdapter extends BaseAdapter {
	
	final AdressSearchActivity activity;
	
	private ArrayList items;
	
	public AddressResultAdapter(AdressSearchActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}
	
	//查询结果个数
	public final int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return (items != null ? items.size() : 0);
	}
	
	//获取查询结果
	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so callers must rely on the position rather than the id.
		return 0;
	}
	
	//设置样式
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Items are cast to String, so the list must hold only strings.
		String address = (String)items.get(position);
		AddressResultViewHolder viewHolder;
		// A recycled view is reused only when it is a LinearLayout. Anything else gets a freshly
		// inflated row with a new holder stored as its tag.
		if(convertView == null || !(convertView instanceof LinearLayout)) {
			convertView = View.inflate(this.activity.getApplicationContext(), R.layout.adapter_addresssearchdialog, null);
			viewHolder = new AddressResultViewHolder();
			viewHolder.label = (TextView)convertView.findViewById(R.id.textAddressSearchDialogItem);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (AddressResultViewHolder)convertView.getTag();
		}
		//把文本类容设置给文本框
		viewHolder.label.setText(address);
		return convertView;
	}
}
