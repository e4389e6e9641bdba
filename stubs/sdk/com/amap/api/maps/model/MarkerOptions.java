/* Stand-in for AMap MarkerOptions. */
package com.amap.api.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title, snippet;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	/**
	 * Ignores the icon, unlike AMap, which uses it for the marker.
	 */
	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}
}
