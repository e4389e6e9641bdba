/*
 * Runs a nearby point search for the activity's selectedAddress around App_MyLocationBaidu.myPoint
 * whenever any message arrives. The message contents are ignored, and 5000 is passed as the third
 * argument.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

final class AddressSearchHandler extends Handler {
	
	final AdressSearchActivity activity;
	
	AddressSearchHandler(AdressSearchActivity activity) {
		this.activity = activity;
	}
	
	//在当前位置附近搜索所选地址
	public final void handleMessage(Message msg)
    {
    	activity.poiSearch.poiSearchNearBy(activity.selectedAddress, App_MyLocationBaidu.myPoint, 5000);
    }
}
