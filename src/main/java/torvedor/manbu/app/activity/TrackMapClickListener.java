package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/** A tap on the map closes the device marker's info window if it is open. */
final class TrackMapClickListener implements AMap.OnMapClickListener {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapClickListener(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onMapClick(LatLng point) {
		if (activity.deviceMarker != null && activity.deviceMarker.isInfoWindowShown())
			activity.deviceMarker.hideInfoWindow();
	}
}
