/*
 * Not an SDK class: the place list (Beijing, Shenzhen) and helpers the Baidu and AMap stand-ins
 * compute from: look-ups, great-circle distance, last known position, main-looper posting, scale.
 */
package mapstub;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
	public static final class Place {
		public final String name, address, phone, city, cityCode;
		public final double lat, lng;

		Place(String city, String cityCode, String line) {
			String[] f = line.split("\\|");
			this.city = city;
			this.cityCode = cityCode;
			name = f[0];
			address = f[1];
			phone = f[2];
			lat = Double.parseDouble(f[3]);
			lng = Double.parseDouble(f[4]);
		}
	}

	// name|address|phone|latitude|longitude
	private static final String[] BEIJING = {
		"天安门广场|北京市东城区东长安街|010-65000001|39.9055|116.3976",
		"故宫博物院|北京市东城区景山前街4号|010-65000002|39.9163|116.3972",
		"王府井百货大楼|北京市东城区王府井大街255号|010-65000003|39.9145|116.4108",
		"北京站|北京市东城区毛家湾胡同甲13号|010-65000004|39.9029|116.4270",
		"北京西站|北京市丰台区莲花池东路118号|010-65000005|39.8950|116.3218",
		"首都国际机场|北京市顺义区首都机场路|010-65000006|40.0799|116.6031",
		"中国石化加油站(建国门)|北京市东城区建国门内大街18号|010-65000007|39.9078|116.4350",
		"中国石油加油站(西直门)|北京市西城区西直门外大街1号|010-65000008|39.9405|116.3520",
		"国贸停车场|北京市朝阳区建国门外大街1号|010-65000009|39.9087|116.4590",
		"中国银行(王府井支行)|北京市东城区王府井大街19号|010-65000010|39.9090|116.4105",
		"北京饭店|北京市东城区东长安街33号|010-65000011|39.9087|116.4115",
		"前门烤鸭餐厅|北京市东城区前门大街30号|010-65000012|39.8970|116.3980",
		"协和医院|北京市东城区帅府园1号|010-65000013|39.9130|116.4170",
		"北京大学|北京市海淀区颐和园路5号|010-65000014|39.9990|116.3060",
		"颐和园|北京市海淀区新建宫门路19号|010-65000015|39.9999|116.2755",
		"三元桥汽车4S店|北京市朝阳区三元桥东北角|010-65000016|39.9610|116.4560"
	};
	private static final String[] SHENZHEN = {
		"深圳市民中心|深圳市福田区福中三路|0755-83000001|22.5431|114.0579",
		"深圳北站|深圳市龙华区致远中路28号|0755-83000002|22.6096|114.0294",
		"罗湖火车站|深圳市罗湖区人民南路|0755-83000003|22.5319|114.1177",
		"宝安国际机场|深圳市宝安区机场路|0755-83000004|22.6393|113.8107",
		"华强北商业街|深圳市福田区华强北路|0755-83000005|22.5447|114.0855",
		"世界之窗|深圳市南山区深南大道9037号|0755-83000006|22.5365|113.9738",
		"中国石化加油站(深南大道)|深圳市福田区深南大道6008号|0755-83000007|22.5420|114.0620",
		"中国石油加油站(滨河大道)|深圳市福田区滨河大道5022号|0755-83000008|22.5280|114.0460",
		"会展中心停车场|深圳市福田区福华三路111号|0755-83000009|22.5340|114.0590",
		"中国银行(深圳分行)|深圳市罗湖区建设路2022号|0755-83000010|22.5390|114.1150",
		"五洲酒店|深圳市福田区深南大道6001号|0755-83000011|22.5400|114.0640",
		"莲花医院|深圳市福田区莲花路1120号|0755-83000012|22.5590|114.0470",
		"深圳大学|深圳市南山区南海大道3688号|0755-83000013|22.5330|113.9360",
		"泰然汽车4S店|深圳市福田区泰然四路|0755-83000014|22.5320|114.0330",
		"皇岗口岸|深圳市福田区福田南路|0755-83000015|22.5240|114.0730",
		"东门老街餐厅|深圳市罗湖区东门中路|0755-83000016|22.5480|114.1190"
	};
	public static final List<Place> ALL = new ArrayList<Place>();
	static {
		for (String s : BEIJING)
			ALL.add(new Place("北京", "010", s));
		for (String s : SHENZHEN)
			ALL.add(new Place("深圳", "0755", s));
	}

	/** Great-circle (haversine) distance in metres. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
	}

	/** No city matches all; else the city name (prefix either way) or code. */
	static boolean inCity(Place p, String city) {
		return city == null || city.isEmpty() || p.cityCode.equals(city) || city.startsWith(p.city) || p.city.startsWith(city);
	}

	/** Name or address holds key (or key is city + name, as suggestions read), in city; radius > 0: within radius metres of lat/lng, nearest first. */
	public static List<Place> find(String key, String city, final double lat, final double lng, double radius) {
		List<Place> r = new ArrayList<Place>();
		for (Place p : ALL)
			if ((p.name.contains(key) || p.address.contains(key) || key.equals(p.city + p.name)) && inCity(p, city)
					&& (radius <= 0 || distance(lat, lng, p.lat, p.lng) <= radius))
				r.add(p);
		if (radius > 0)
			r.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
		return r;
	}

	/** Places whose name starts with prefix, in city. */
	public static List<Place> startingWith(String prefix, String city) {
		List<Place> r = new ArrayList<Place>();
		for (Place p : ALL)
			if (p.name.startsWith(prefix) && inCity(p, city))
				r.add(p);
		return r;
	}

	public static Place nearest(double lat, double lng) {
		Place best = null;
		for (Place p : ALL)
			if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng))
				best = p;
		return best;
	}

	/** The last known location of the first provider that has one, else null. */
	public static Location lastFix(Context context, String... providers) {
		LocationManager m = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String p : providers) {
				Location l = m.getLastKnownLocation(p);
				if (l != null)
					return l;
			}
		} catch (SecurityException e) {
		}
		return null;
	}

	public static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Degrees per pixel at a zoom level (a 256-pixel world at zoom 0). */
	public static double degPerPixel(float zoom) {
		return 360 / (256 * Math.pow(2, zoom));
	}

	/** Metres as pixels at the zoom (near the equator's scale). */
	public static double pixels(double metres, float zoom) {
		return metres / 111320 / degPerPixel(zoom);
	}
}
