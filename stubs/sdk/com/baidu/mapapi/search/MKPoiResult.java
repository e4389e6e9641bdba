/* Stand-in for Baidu map SDK v2 MKPoiResult: the places of one POI search, in one page. */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}
}
