/*
 * Stand-in for Baidu location SDK LocationClient: the LocationManager's last known location
 * (GPS if opened, then network), posted to the main looper after start(), on requestLocation() and
 * every scanSpan ms while started. None known: no callback. A null listener is skipped.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mapstub.Places;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private volatile boolean started;
	private final Runnable tick = new Runnable() {
		public void run() {
			deliver();
			if (started && option.scanSpan >= 1000)
				main.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null)
			listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			main.post(tick);
		}
	}

	public void stop() {
		started = false;
		main.removeCallbacks(tick);
	}

	/** 0 = requested, 1 = not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		main.post(this::deliver);
		return 0;
	}

	private void deliver() {
		if (!started)
			return;
		Location l = Places.lastFix(context, option.openGps ? LocationManager.GPS_PROVIDER
				: LocationManager.NETWORK_PROVIDER, LocationManager.NETWORK_PROVIDER);
		if (l == null)
			return;
		BDLocation b = new BDLocation(l);
		for (BDLocationListener x : listeners)
			x.onReceiveLocation(b);
	}
}
