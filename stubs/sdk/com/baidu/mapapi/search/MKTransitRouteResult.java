/* Stand-in for Baidu map SDK v2 MKTransitRouteResult. */
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKTransitRoutePlan plan) {
		this.plan = plan;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return index == 0 ? plan : null;
	}
}
