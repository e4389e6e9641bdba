/* Stand-in for Baidu map SDK v2 MKPoiInfo: one place found by a search. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public String name, address, phoneNum, city;
	public GeoPoint pt;
}
