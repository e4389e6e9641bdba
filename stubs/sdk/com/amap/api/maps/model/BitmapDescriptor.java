/* Stand-in for AMap BitmapDescriptor: a marker icon, not drawn (markers are plain pins). */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
