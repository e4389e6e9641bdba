/* Stand-in for AMap old search SDK Route (synchronous): one straight line from the start to the target. Missing points throw. */
package com.amap.api.search.route;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Route {
	public static final int BusDefault = 0, DrivingDefault = 10, WalkDefault = 23;

	public static class FromAndTo {
		public LatLonPoint mFrom, mTo;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			mFrom = from;
			mTo = to;
		}
	}

	private final LatLonPoint start, target;
	private final int mode;

	private Route(LatLonPoint start, LatLonPoint target, int mode) {
		this.start = start;
		this.target = target;
		this.mode = mode;
	}

	/**
	 * Any mode gives the same single straight route here, while AMap plans by bus, car or foot as
	 * the mode asks.
	 */
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		if (fromAndTo == null || fromAndTo.mFrom == null || fromAndTo.mTo == null)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		List<Route> routes = new ArrayList<Route>();
		routes.add(new Route(fromAndTo.mFrom, fromAndTo.mTo, mode));
		return routes;
	}

	public LatLonPoint getStartPos() {
		return start;
	}

	public LatLonPoint getTargetPos() {
		return target;
	}

	public int getMode() {
		return mode;
	}
}
