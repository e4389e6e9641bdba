/* Stand-in for Baidu map SDK v2 MKAddrInfo: a (reverse) geocoding answer. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MKAddrInfo {
	public String strAddr;
	public GeoPoint geoPt;
	public ArrayList<MKPoiInfo> poiList;
}
