/*
 * Reads the phone's last stored fix without starting location updates, so the position can be old
 * or missing.
 */
package torvedor.manbu.cc.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;

public class LocationHelper {
	/** The last known position (GPS, else network) in degrees; 0,0 when there is none. */
	public static LatLng getLatLng(Context context) {
		LocationManager m = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location l = null;
		// If the location permission is missing, the SecurityException is swallowed and the result
		// is the same as having no fix.
		try {
			l = m.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (l == null)
				l = m.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
		}
		// A caller cannot tell "no fix" apart from a real point at 0,0.
		return l == null ? new LatLng(0, 0) : new LatLng(l.getLatitude(), l.getLongitude());
	}
}
