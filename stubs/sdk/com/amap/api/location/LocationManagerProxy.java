/*
 * Stand-in for AMap LocationManagerProxy: the LocationManager's last known location ("lbs":
 * network, then GPS; else that provider), posted to the main looper as an AMapLocation at once and
 * every minTime ms when moved minDistance. None known: no callback. A new request replaces the old.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mapstub.Places;

public class LocationManagerProxy {
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> tasks = new ConcurrentHashMap<AMapLocationListener, Runnable>();

	private LocationManagerProxy(Context context) {
		this.context = context;
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void requestLocationUpdates(String provider, final long minTime, final float minDistance,
			final AMapLocationListener listener) {
		removeUpdates(listener);
		final String[] providers = "lbs".equals(provider)
				? new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }
				: new String[] { provider };
		Runnable task = new Runnable() {
			Location last;

			public void run() {
				if (tasks.get(listener) != this)
					return;
				Location l = Places.lastFix(context, providers);
				if (l != null && (last == null || l.distanceTo(last) >= minDistance)) {
					last = l;
					listener.onLocationChanged(new AMapLocation(l));
				}
				if (minTime > 0)
					main.postDelayed(this, minTime);
			}
		};
		tasks.put(listener, task);
		main.post(task);
	}

	public void removeUpdates(AMapLocationListener listener) {
		Runnable task = tasks.remove(listener);
		if (task != null)
			main.removeCallbacks(task);
	}

	public void destory() {
		for (AMapLocationListener l : tasks.keySet())
			removeUpdates(l);
	}
}
