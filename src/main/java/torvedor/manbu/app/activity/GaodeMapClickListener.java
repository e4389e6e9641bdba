/*
 * Closes the device marker's info window when the user taps anywhere on the map. Before the first
 * marker exists, or while the window is hidden, a tap does nothing.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class GaodeMapClickListener implements AMap.OnMapClickListener {
    GaodeMapClickListener(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void onMapClick(LatLng latLng) {
        if (activity.deviceMarker != null) {
            if (activity.deviceMarker.isInfoWindowShown()) {
                activity.deviceMarker.hideInfoWindow();
            }
        }
    }

    final gaodeMapActivity activity;
}
