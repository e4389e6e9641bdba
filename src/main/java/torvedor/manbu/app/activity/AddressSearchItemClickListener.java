/*
 * Handles a tap on an address result row. It copies the row text into the address field, stores it
 * as selectedAddress, and passes it to AdressSearchActivity.handleSearch.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.AdapterView;

final class AddressSearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final AdressSearchActivity activity;
	
	AddressSearchItemClickListener(AdressSearchActivity activity) {
		this.activity = activity;
	}
	
	//选择查询地址
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = activity.resultList.getItemAtPosition(position);
		// A null row changes nothing. toString is used because the adapter item is typed as
		// Object.
		if(obj != null) {
			activity.addressEdit.setText(obj.toString());
			activity.selectedAddress = obj.toString();
			AdressSearchActivity.handleSearch(activity, activity.selectedAddress);
		}
	}
}
