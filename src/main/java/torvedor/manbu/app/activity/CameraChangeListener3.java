package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class CameraChangeListener3 implements AMap.OnCameraChangeListener {
	CameraChangeListener3(GaodeLastLocationActivity activity) {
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
