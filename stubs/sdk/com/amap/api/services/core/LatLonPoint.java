/* Stand-in for AMap services SDK LatLonPoint (degrees; a different class from the old search SDK's). */
package com.amap.api.services.core;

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
