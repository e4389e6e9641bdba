/*
 * Keeps activity.zoomLevel in step with the map camera. It updates the value on every camera
 * change and again when a change finishes, so the value follows the zoom during gestures as well
 * as after them.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

final class CameraChangeListener implements OnCameraChangeListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	CameraChangeListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCameraChange(CameraPosition position) {
		activity.zoomLevel = position.zoom;
	}

	@Override
	public final void onCameraChangeFinish(CameraPosition position) {
		activity.zoomLevel = position.zoom;
	}

}
