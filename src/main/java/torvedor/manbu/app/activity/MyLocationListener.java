/*
 * Copies each location fix into the owner's locationData and passes it to the location overlay. It
 * also stores the fix as the static myPoint in E6 integer degrees.
 */
package torvedor.manbu.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位SDK监听函数
 */
public final class MyLocationListener implements BDLocationListener {
	/** Fields **/
	final App_MyLocationBaidu owner;

	/** Constructors **/
	public MyLocationListener(App_MyLocationBaidu activity) {
		super();
		this.owner = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// A null fix changes nothing, not even needsCenter.
		if (location == null) {
			return;
		}
		owner.locationData.latitude = location.getLatitude();
		owner.locationData.longitude = location.getLongitude();
		owner.locationData.accuracy = location.getRadius();
		owner.locationData.direction = location.getDerect();
		// 更新定位数据
		owner.locationOverlay.setData(owner.locationData);

		// Degrees times 1e6 are cast to int, so 39.9 becomes 39900000; the cast drops any fraction
		// beyond six decimals.
		App_MyLocationBaidu.myPoint = new GeoPoint(
		        (int) (owner.locationData.latitude * 1e6),
		        (int) (owner.locationData.longitude * 1e6));

		owner.mapView.refresh();
		// The map recentres while following, or once when needsCenter is set. needsCenter is
		// cleared after every non-null fix, so a one-time centring request is used up by the next
		// fix.
		if (owner.followMode || owner.needsCenter) {
			owner.mapView.getController()
			        .animateTo(
			                new GeoPoint(
			                        (int) (owner.locationData.latitude * 1e6),
			                        (int) (owner.locationData.longitude * 1e6)));
			App_MyLocationBaidu.refreshLocation(owner);
		}
		owner.needsCenter = false;
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
