/*
 * A tap anywhere on the map closes the device marker's info window if it is open. Nothing happens
 * when there is no marker or the window is already hidden.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

final class MapClickListener implements OnMapClickListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	MapClickListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onMapClick(LatLng point) {
		if (activity.deviceMarker != null) {
			
			if (activity.deviceMarker.isInfoWindowShown()) {
				activity.deviceMarker.hideInfoWindow();
			}
		}
	}

}
