/* Stand-in for Baidu map SDK v2 MKDrivingRouteResult. */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKRoutePlan plan) {
		this.plan = plan;
	}

	public MKRoutePlan getPlan(int index) {
		return index == 0 ? plan : null;
	}
}
