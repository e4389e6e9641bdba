/* Stand-in for Baidu map SDK v2 LocationData: the phone's position for a location overlay. */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude, longitude;
	public float accuracy, direction;
}
