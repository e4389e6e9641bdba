/*
 * Receives location fixes and, while the map activity is locating, copies them into its location
 * overlay, stores the position as the shared current point and pans the map to it.
 */
package torvedor.manbu.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener {
	final FaXianDitu activity;

	public LocationReceiver(FaXianDitu faxianditu) {
		activity = faxianditu;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null || !activity.locating) {
			return;
		}
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();
		activity.locationOverlay.setData(activity.locationData);
		// GeoPoint takes integer microdegrees: a latitude of 22.5 becomes 22500000, and casting
		// drops any fraction beyond six decimals.
		FaXianDitu.currentPoint = new GeoPoint((int) (activity.locationData.latitude * 1000000D),
				(int) (activity.locationData.longitude * 1000000D));
		activity.mapView.refresh();
		activity.mapView.getController().animateTo(
				new GeoPoint((int) (activity.locationData.latitude * 1000000D),
						(int) (activity.locationData.longitude * 1000000D)));
	}

	/**
	 * Point-of-interest location results are ignored.
	 */
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
