/* Stand-in for Baidu map SDK v2 MKPlanNode: a route end given by a point or by a place name. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public String name;
	public GeoPoint pt;
}
