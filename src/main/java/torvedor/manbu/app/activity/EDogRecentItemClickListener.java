/*
 * Opens the map screen for a tapped entry in the recent-records list, sending latitude, longitude,
 * a show-point flag and a name-plus-speed label as extras.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.entity.EDOGData;

/**
 * Works like EDogListItemClickListener, but the tapped position indexes recentEdogDataSet rather
 * than edogDataSet.
 */
final class EDogRecentItemClickListener implements AdapterView.OnItemClickListener {
	private final EDogHandler handler;

	EDogRecentItemClickListener(EDogHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int selectedIndex, long ignore) {
		// Taps are ignored while the recent set is missing or empty, so the get below is reached
		// only with at least one row.
		if (handler.activity.recentEdogDataSet == null
				|| handler.activity.recentEdogDataSet.getRows() == null
				|| handler.activity.recentEdogDataSet.getRows().size() <= 0)
			return;
		// Unlike the main list, no one is subtracted here, so position 0 maps to the first recent
		// record.
		EDOGData selectedItem = (EDOGData) handler.activity.recentEdogDataSet.getRows().get(
				selectedIndex);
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
