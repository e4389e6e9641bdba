/*
 * Records the map's zoom when a camera move ends, so GaodeMapHandler recentres the device at the
 * zoom the user left; intermediate camera changes are ignored.
 */
package torvedor.manbu.app.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class GaodeCameraListener implements AMap.OnCameraChangeListener {
    GaodeCameraListener(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void onCameraChange(CameraPosition cameraPosition) {
    }

    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        activity.zoomLevel = cameraPosition.zoom;
    }

    final gaodeMapActivity activity;
}
