/*
 * Receives map search callbacks for AdressSearchActivity, and only the point-search callback does
 * any work. A good result is stored in the shared App_MyLocationBaidu.poiResult. The activity is
 * then told through handleSearch with the string OK, the same entry point the item click listener
 * calls with an address.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import torvedor.manbu.cc.R;

final class AddressSearchListener implements MKSearchListener {
	
	final AdressSearchActivity activity;
	
	AddressSearchListener(AdressSearchActivity activity) {
		this.activity = activity;
	}
	
	public final void onGetAddrResult(MKAddrInfo result, int iError) {
		
	}
	
	public final void onGetBusDetailResult(MKBusLineResult result, int iError) {
		
	}
	
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		
	}
	
	public final void onGetPoiDetailSearchResult(int type, int iError) {
		
	}
	
	public final void onGetPoiResult(MKPoiResult result, int type, int iError) {
		// Error code 100 shows the key_input message and stops. This check runs before the success
		// case.
		if (iError == 100) {
			Toast.makeText(activity, activity.getMessageText(R.string.key_input), Toast.LENGTH_LONG).show();
			return;
		}
		else if (iError == 0 && result != null) {
			App_MyLocationBaidu.poiResult = result;
			AdressSearchActivity.handleSearch(activity, "OK");
			return;
		}
		else {
			// Any other outcome shows key_failed, for example code 3 or a null result.
			Toast.makeText(activity, activity.getMessageText(R.string.key_failed), Toast.LENGTH_LONG).show();
			return;
        }
	}
	
	public final void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {
		
	}

	public final void onGetSuggestionResult(MKSuggestionResult result, int iError) {
		
	}
	
	public final void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		
	}
	
	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		
	}
}
