/* Stand-in for AMap services SDK WalkRouteResult (only a parameter type; never produced). */
package com.amap.api.services.route;

public class WalkRouteResult {
}
