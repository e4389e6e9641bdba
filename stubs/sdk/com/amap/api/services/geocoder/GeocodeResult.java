/* Stand-in for AMap services SDK GeocodeResult (only a parameter type; never produced). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
