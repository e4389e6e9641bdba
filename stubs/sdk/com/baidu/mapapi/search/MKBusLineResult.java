/* Stand-in for Baidu map SDK v2 MKBusLineResult (no stand-in search produces one). */
package com.baidu.mapapi.search;

public class MKBusLineResult {
	public MKRoute getBusRoute() {
		return null;
	}
}
