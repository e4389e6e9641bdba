/* Stand-in for Baidu map SDK v2 TransitOverlay: draws the route of one transit plan as a line. */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {
	MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView view) {
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (plan != null)
			route(canvas, view, plan.getRoute(0), 0xff8e24aa);
	}
}
