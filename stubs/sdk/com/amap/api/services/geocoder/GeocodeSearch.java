/* Stand-in for AMap services SDK GeocodeSearch: reverse geocoding names the nearest listed place (its address followed by its name), posted to the main looper with code 0 (success, as the app reads it). */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import mapstub.Places;

public class GeocodeSearch {
	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		LatLonPoint pt = query.point;
		Places.Place p = Places.nearest(pt.getLatitude(), pt.getLongitude());
		final RegeocodeResult r = new RegeocodeResult(new RegeocodeAddress(p.address + p.name));
		final OnGeocodeSearchListener l = listener;
		if (l != null)
			Places.post(() -> l.onRegeocodeSearched(r, 0));
	}
}
