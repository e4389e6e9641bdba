/* Stand-in for Baidu location SDK BDLocation: one fix taken from an android.location.Location. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final double latitude, longitude;
	private final float radius, direction;

	BDLocation(Location l) {
		latitude = l.getLatitude();
		longitude = l.getLongitude();
		radius = l.getAccuracy();
		direction = l.getBearing();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}
}
