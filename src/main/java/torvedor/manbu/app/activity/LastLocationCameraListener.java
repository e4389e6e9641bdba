/*
 * Keeps the activity's zoomLevel equal to the map's zoom after each camera move ends; changes
 * during the move are ignored, so zoomLevel only holds settled zoom values.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class LastLocationCameraListener implements AMap.OnCameraChangeListener {
	LastLocationCameraListener(GaodeLastLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeLastLocationActivity activity;
	@Override
	public final void onCameraChange(CameraPosition position) {

	}

	@Override
	public final void onCameraChangeFinish(CameraPosition cameraPosition) {
		activity.zoomLevel = cameraPosition.zoom;
	}
}
