/* Stand-in for Baidu map SDK v2 MapController: writes the camera through to its MapView (no animation; a null point is ignored). */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint point) {
		if (point != null) {
			view.center = point;
			view.moved();
		}
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setZoom(float zoom) {
		view.zoom = Math.max(3, Math.min(19, zoom));
		view.moved();
	}
}
