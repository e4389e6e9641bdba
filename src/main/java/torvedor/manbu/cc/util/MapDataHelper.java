package torvedor.manbu.cc.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;

import java.util.Arrays;

/** Draws a route on an AMap and tells the map type and the route's mode. */
public class MapDataHelper {
	private final AMap map;
	private final Route route;

	public MapDataHelper(Context context, AMap map, Route route) {
		this.map = map;
		this.route = route;
	}

	private static LatLng latLng(LatLonPoint p) {
		return new LatLng(p.getLatitude(), p.getLongitude());
	}

	/** The route's line with a marker at its start and its end. */
	public void draw() {
		LatLng from = latLng(route.getStartPos()), to = latLng(route.getTargetPos());
		map.addPolyline(new PolylineOptions().addAll(Arrays.asList(from, to)).color(0xff3a7bd5).width(8));
		map.addMarker(new MarkerOptions().position(from).title("起点"));
		map.addMarker(new MarkerOptions().position(to).title("终点"));
	}

	/** Moves the map to the route's start. */
	public void start() {
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng(route.getStartPos()), 14));
	}

	public boolean isNormalMode() {
		return map.getMapType() == AMap.MAP_TYPE_NORMAL;
	}

	public boolean isSatelliteMode() {
		return map.getMapType() == AMap.MAP_TYPE_SATELLITE;
	}

	public boolean isDriveMode() {
		return route.getMode() == Route.DrivingDefault;
	}

	public boolean isWalkMode() {
		return route.getMode() == Route.WalkDefault;
	}
}
