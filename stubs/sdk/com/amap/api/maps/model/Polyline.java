/* Stand-in for AMap Polyline: its points, colour and width; a change is reported to the AMap that made it. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private List<LatLng> points;
	private final int color;
	private final float width;
	private final Runnable changed;

	public Polyline(PolylineOptions options, Runnable changed) {
		points = new ArrayList<LatLng>(options.points);
		color = options.color;
		width = options.width;
		this.changed = changed;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setPoints(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
		changed.run();
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}
}
