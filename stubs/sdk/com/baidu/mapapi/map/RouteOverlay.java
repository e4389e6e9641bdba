/* Stand-in for Baidu map SDK v2 RouteOverlay: draws one MKRoute as a line from its start to its end. */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
	MKRoute route;

	public RouteOverlay(Activity activity, MapView view) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		route(canvas, view, route, 0xff3a7bd5);
	}
}
