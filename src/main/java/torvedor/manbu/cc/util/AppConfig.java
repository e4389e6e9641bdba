package torvedor.manbu.cc.util;

import com.amap.api.maps.model.LatLng;

/** The phone's last position and its city code (set by the AMap map; read by the AMap searches). */
public class AppConfig {
	public static String cityCode;
	public static LatLng myLocation;
}
