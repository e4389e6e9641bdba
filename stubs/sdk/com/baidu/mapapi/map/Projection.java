/* Stand-in for Baidu map SDK v2 Projection: a linear pixel <-> micro-degree mapping around the MapView's centre at its zoom. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import mapstub.Places;

public class Projection {
	private final MapView view;

	Projection(MapView view) {
		this.view = view;
	}

	public GeoPoint fromPixels(int x, int y) {
		double d = Places.degPerPixel(view.zoom) * 1e6;
		return new GeoPoint((int) Math.round(view.center.getLatitudeE6() - (y - view.getHeight() / 2.0) * d),
				(int) Math.round(view.center.getLongitudeE6() + (x - view.getWidth() / 2.0) * d));
	}

	Point px(GeoPoint g) {
		double d = Places.degPerPixel(view.zoom) * 1e6;
		return new Point((int) Math.round(view.getWidth() / 2.0 + (g.getLongitudeE6() - view.center.getLongitudeE6()) / d),
				(int) Math.round(view.getHeight() / 2.0 - (g.getLatitudeE6() - view.center.getLatitudeE6()) / d));
	}
}
