package torvedor.manbu.cc.baidu;

public class GeoDistance {
	/** Great-circle distance between two points (degrees, longitude first), e.g. "850米" or "1.2公里". */
	public static String getDistanceText(double lng1, double lat1, double lng2, double lat2) {
		double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
		double m = 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
		return m < 1000 ? Math.round(m) + "米" : String.format("%.1f公里", m / 1000);
	}
}
