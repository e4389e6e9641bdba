/* Stand-in for AMap services SDK DriveRouteResult (only a parameter type; never produced). */
package com.amap.api.services.route;

public class DriveRouteResult {
}
