/* Stand-in for AMap old search SDK LatLonPoint (degrees). */
package com.amap.api.search.core;

public class LatLonPoint {
	private final double latitude, longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
