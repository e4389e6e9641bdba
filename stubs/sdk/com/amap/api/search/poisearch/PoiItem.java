/* Stand-in for AMap old search SDK PoiItem. */
package com.amap.api.search.poisearch;

import com.amap.api.search.core.LatLonPoint;

public class PoiItem {
	private final LatLonPoint point;
	private final String title;

	PoiItem(LatLonPoint point, String title) {
		this.point = point;
		this.title = title;
	}

	public LatLonPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}
}
