/*
 * Both callbacks store the camera zoom, so handlers that animate the camera keep the zoom the user
 * last chose.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/** Keeps activity.zoomLevel in step with the map camera. */
final class TrackMapZoomListener implements AMap.OnCameraChangeListener {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapZoomListener(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onCameraChange(CameraPosition position) {
		// Updated during the move as well, not only at its end.
		activity.zoomLevel = position.zoom;
	}

	@Override
	public final void onCameraChangeFinish(CameraPosition position) {
		activity.zoomLevel = position.zoom;
	}
}
