/*
 * Stand-in for Baidu map SDK v2 MKSearch. Answers come from mapstub.Places, posted to the main
 * looper: POIs whose name/address holds the key within the radius, nearest first; suggestions by
 * name prefix; routes as one straight line (a node without pt is found by name in its city).
 * Nothing found: null result, error 100 (routes: 4). Empty key or null centre: -1, no callback.
 */
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;
import java.util.function.Consumer;

import mapstub.Places;
import mapstub.Places.Place;

public class MKSearch {
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/**
	 * The policy is ignored and 0 is returned; in Baidu's SDK the policy set here decides how
	 * later driving searches rank their routes.
	 */
	public int setDrivingPolicy(int policy) {
		return 0;
	}

	/**
	 * The policy is ignored here as well; Baidu's SDK applies the transit policy to later transit
	 * searches.
	 */
	public int setTransitPolicy(int policy) {
		return 0;
	}

	public int poiSearchNearBy(String key, GeoPoint pt, int radius) {
		if (key == null || key.isEmpty() || pt == null)
			return -1;
		List<Place> found = Places.find(key, null, pt.getLatitudeE6() / 1e6, pt.getLongitudeE6() / 1e6, radius);
		final MKPoiResult r = found.isEmpty() ? null : new MKPoiResult();
		for (Place p : found) {
			MKPoiInfo i = new MKPoiInfo();
			i.name = p.name;
			i.address = p.address;
			i.phoneNum = p.phone;
			i.city = p.city;
			i.pt = point(p);
			r.pois.add(i);
		}
		return post(l -> l.onGetPoiResult(r, 0, r == null ? 100 : 0));
	}

	public int suggestionSearch(String key, String city) {
		if (key == null || key.isEmpty())
			return -1;
		MKSuggestionResult r = new MKSuggestionResult();
		for (Place p : Places.startingWith(key, city)) {
			MKSuggestionInfo i = new MKSuggestionInfo();
			i.city = p.city;
			i.key = p.name;
			r.list.add(i);
		}
		final MKSuggestionResult res = r.list.isEmpty() ? null : r;
		return post(l -> l.onGetSuggestionResult(res, res == null ? 100 : 0));
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKRoutePlan p = plan(new MKRoutePlan(), start, startCity, end, endCity);
		final MKWalkingRouteResult r = p == null ? null : new MKWalkingRouteResult(p);
		return post(l -> l.onGetWalkingRouteResult(r, r == null ? 4 : 0));
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKRoutePlan p = plan(new MKRoutePlan(), start, startCity, end, endCity);
		final MKDrivingRouteResult r = p == null ? null : new MKDrivingRouteResult(p);
		return post(l -> l.onGetDrivingRouteResult(r, r == null ? 4 : 0));
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		MKRoutePlan p = plan(new MKTransitRoutePlan(), start, city, end, city);
		final MKTransitRouteResult r = p == null ? null : new MKTransitRouteResult((MKTransitRoutePlan) p);
		return post(l -> l.onGetTransitRouteResult(r, r == null ? 4 : 0));
	}

	private static MKRoutePlan plan(MKRoutePlan plan, MKPlanNode start, String startCity, MKPlanNode end, String endCity) {
		GeoPoint a = where(start, startCity), b = where(end, endCity);
		if (a == null || b == null)
			return null;
		plan.routes.add(new MKRoute(a, b));
		return plan;
	}

	private static GeoPoint where(MKPlanNode node, String city) {
		if (node == null || node.pt != null || node.name == null || node.name.isEmpty())
			return node == null ? null : node.pt;
		List<Place> found = Places.find(node.name, city, 0, 0, 0);
		return found.isEmpty() ? null : point(found.get(0));
	}

	private static GeoPoint point(Place p) {
		return new GeoPoint((int) Math.round(p.lat * 1e6), (int) Math.round(p.lng * 1e6));
	}

	private int post(final Consumer<MKSearchListener> answer) {
		final MKSearchListener l = listener;
		if (l != null)
			Places.post(() -> answer.accept(l));
		return 0;
	}
}
