/* Stand-in for Baidu map SDK v2 MKRoute: one straight-line route with its great-circle length (m). */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import mapstub.Places;

public class MKRoute {
	private final GeoPoint start, end;
	private final int distance;

	MKRoute(GeoPoint start, GeoPoint end) {
		this.start = start;
		this.end = end;
		distance = (int) Math.round(Places.distance(start.getLatitudeE6() / 1e6, start.getLongitudeE6() / 1e6,
				end.getLatitudeE6() / 1e6, end.getLongitudeE6() / 1e6));
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getDistance() {
		return distance;
	}
}
