/*
 * Handles a tap in the device list: it records the tapped device as the session's current device
 * and, only while the first tab is selected, opens the device detail menu.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceDetailClickListener implements AdapterView.OnItemClickListener {
	private final EDogMainActivity1 activity;

	DeviceDetailClickListener(EDogMainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int selectedIndex, long id) {
		// The list has a header row, so positions are shifted by one
		DeviceSession.currentDevice = activity.deviceSet
				.getRows().get(selectedIndex - 1);
		// The session device is set on every tap; the tab check only gates navigation, and
		// selectedTabId is the value TabClickListener stores.
		if (activity.selectedTabId == R.id.edog_tab_first
				&& DeviceSession.currentDevice != null) {
			Intent callMenuIntent = new Intent(
					activity.getApplicationContext(),
					SHX606DevicveDetailMenuActivity.class);
			activity.openActivity(callMenuIntent);
		}
	}
}
