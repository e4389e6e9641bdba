/* Stand-in for AMap services SDK BusRouteResult (only a parameter type; never produced). */
package com.amap.api.services.route;

public class BusRouteResult {
}
