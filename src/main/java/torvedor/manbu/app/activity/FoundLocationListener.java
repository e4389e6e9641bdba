/*
 * Receives location fixes and stores the fix, its microdegree point and the ready flag on
 * App_FoundListActivity.
 */
package torvedor.manbu.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Keeps App_FoundListActivity's last fix (distances) and its point in microdegrees (the search centre). */
final class FoundLocationListener implements BDLocationListener {
	final App_FoundListActivity activity;

	FoundLocationListener(App_FoundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, keeping the previous values.
		if (location == null)
			return;
		activity.location = location;
		// Degrees times 1E6, truncated by the int cast: 22.5 becomes 22500000.
		activity.currentPoint = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		activity.locationReady = true;
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
