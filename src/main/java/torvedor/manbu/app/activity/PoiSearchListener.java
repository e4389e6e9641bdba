/*
 * Only POI results are handled; every other MKSearchListener callback here is empty. A good result
 * is stored as the activity's poiList, and message 0 on its handler tells the UI to use it. A
 * nonzero error code or a null result shows a message instead and leaves poiList unchanged.
 */
package torvedor.manbu.app.activity;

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

/** The nearby search of App_FoundListActivity: the places found become its list. */
final class PoiSearchListener implements MKSearchListener {
	final App_FoundListActivity activity;

	PoiSearchListener(App_FoundListActivity activity) {
		this.activity = activity;
	}

	public final void onGetPoiResult(MKPoiResult result, int type, int iError) {
		if (iError != 0 || result == null) {
			// Error 100 shows the key_input text; any other nonzero code, or a null result with
			// code 0, shows key_failed.
			activity.showMessage(activity.getStr(iError == 100 ? R.string.key_input : R.string.key_failed));
			return;
		}
		// poiList is assigned before the message is sent, so the handler reads this result.
		activity.poiList = result.getAllPoi();
		activity.handler.sendEmptyMessage(0);
	}

	/**
	 * The remaining callbacks exist only because the interface requires them; route, address, bus,
	 * suggestion and share results are dropped.
	 */
	public final void onGetAddrResult(MKAddrInfo result, int iError) {
	}

	public final void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
	}

	public final void onGetPoiDetailSearchResult(int type, int iError) {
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
