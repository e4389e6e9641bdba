/* Stand-in for AMap services SDK RouteSearch: no searches of its own (the app computes routes with the old search SDK's Route). */
package com.amap.api.services.route;

import android.content.Context;

public class RouteSearch {
	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
	}
}
