/* Stand-in for Baidu map SDK v2 MKRoutePlan: one plan of a route search (here always one route). */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
	final List<MKRoute> routes = new ArrayList<MKRoute>();

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}

	public int getDistance() {
		int d = 0;
		for (MKRoute r : routes)
			d += r.getDistance();
		return d;
	}
}
