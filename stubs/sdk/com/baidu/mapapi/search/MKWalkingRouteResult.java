/* Stand-in for Baidu map SDK v2 MKWalkingRouteResult; the taxi price (yuan) is 13 for 3 km plus 2.3 per further km. */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
	private final MKRoutePlan plan;

	MKWalkingRouteResult(MKRoutePlan plan) {
		this.plan = plan;
	}

	public int getNumPlan() {
		return 1;
	}

	public MKRoutePlan getPlan(int index) {
		return index == 0 ? plan : null;
	}

	public int getTaxiPrice() {
		return (int) Math.round(13 + Math.max(0, plan.getDistance() / 1000.0 - 3) * 2.3);
	}
}
