/*
 * Opens the map screen for a tapped record in the activity's main record list, passing its
 * coordinates, a show-point flag and a label built from name and speed.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.entity.EDOGData;

final class EDogListItemClickListener implements AdapterView.OnItemClickListener {
	private final EDogHandler handler;

	EDogListItemClickListener(EDogHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int selectedIndex, long ignore) {
		// An absent or empty record set ignores the tap, before any index is computed.
		if (handler.activity.edogDataSet == null
				|| handler.activity.edogDataSet.getRows() == null
				|| handler.activity.edogDataSet.getRows().size() <= 0)
			return;
		// Position 0 is the header row, so position 3 picks the record at index 2.
		EDOGData selectedItem = (EDOGData) handler.activity.edogDataSet.getRows().get(
				selectedIndex - 1);
		if (selectedItem != null) {
			Intent callMapIntent = new Intent(
					handler.activity.getApplicationContext(), FaXianDitu.class);
			callMapIntent.putExtra("lat", selectedItem.getLat());
			callMapIntent.putExtra("lng", selectedItem.getLng());
			callMapIntent.putExtra("show_point", true);
			callMapIntent.putExtra(
					"name",
					selectedItem.getName()
							+ "速度:" + selectedItem.getSpeed());
			handler.activity.openActivity(callMapIntent);
		}
	}
}
