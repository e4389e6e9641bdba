/*
 * Copies each location fix from the Baidu location client into the record-type screen's
 * locationData and geoPoint. It sets the activity's locating flag once a fix has arrived.
 */
package torvedor.manbu.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class RecordTypeLocationListener implements BDLocationListener {

    final DRS_SelectTypeActivity activity;

    public RecordTypeLocationListener(DRS_SelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation bdlocation) {
        // A null fix is ignored, and the previous values stay in place.
        if (bdlocation != null) {
            activity.locationData.latitude = bdlocation.getLatitude();
            activity.locationData.longitude = bdlocation.getLongitude();
            activity.locationData.accuracy = bdlocation.getRadius();
            activity.locationData.direction = bdlocation.getDerect();
            // GeoPoint takes coordinates in microdegrees
            activity.geoPoint = new GeoPoint((int)(activity.locationData.latitude * 1E6), (int)(activity.locationData.longitude * 1E6));
            activity.locating = true;
        }
    }

    @Override
    public final void onReceivePoi(BDLocation bdlocation) {

    }
}
