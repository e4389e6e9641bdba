/*
 * A tap anywhere on the map closes the device marker's info window if it is open; the null check
 * covers a map that has no device marker.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class LastLocationMapClickListener implements AMap.OnMapClickListener {
	LastLocationMapClickListener(GaodeLastLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeLastLocationActivity activity;
	@Override
	public final void onMapClick(LatLng point) {
		
		if (activity.deviceMarker != null) {
			if (activity.deviceMarker.isInfoWindowShown()) {
				activity.deviceMarker.hideInfoWindow();
			}
		}
	}

}
