/*
 * Turns route-search results into map overlays on the map activity. Each filled-in handler treats
 * a null result as failure and shows a message; otherwise it draws the first plan, centres the map
 * on the shared current point and redraws. Address, point-of-interest, share-link and suggestion
 * results are ignored.
 */
package torvedor.manbu.app.activity;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

final class RouteSearchListener
	implements MKSearchListener {
	final FaXianDitu activity;

	RouteSearchListener(FaXianDitu faxianditu) {
		activity = faxianditu;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo mkaddrinfo, int i) {
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult mkbuslineresult,
			int i) {
		// Error codes in the int arguments are not consulted; only a null result counts as failure
		// here and in the other route handlers.
		if (mkbuslineresult == null) {
			activity.showMessage("抱歉，获取线路失败");
			return;
		} else {
			RouteOverlay routeoverlay = new RouteOverlay(activity,
					activity.mapView);
			routeoverlay.setData(mkbuslineresult.getBusRoute());
			// Overlays are added on top of existing ones; this listener never clears them, so
			// successive results stack until something else clears the overlay list.
			activity.mapView.getOverlays().add(routeoverlay);
			activity.mapView.getController().setCenter(FaXianDitu.currentPoint);
			activity.mapView.refresh();
			return;
		}
	}

	@Override
	public final void onGetDrivingRouteResult(
			MKDrivingRouteResult mkdrivingrouteresult, int i) {
		if (mkdrivingrouteresult == null) {
			activity.showMessage("抱歉，获取线路失败");
			return;
		} else {
			RouteOverlay routeoverlay = new RouteOverlay(activity,
					activity.mapView);
			// Only the first route of the first plan is drawn; any alternative plans are ignored.
			MKRoute mkroute = mkdrivingrouteresult.getPlan(0).getRoute(0);
			routeoverlay.setData(mkroute);
			activity.mapView.getController().setCenter(FaXianDitu.currentPoint);
			activity.mapView.getOverlays().add(routeoverlay);
			activity.mapView.refresh();
			return;
		}
	}

	@Override
	public final void onGetPoiDetailSearchResult(int i, int j) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult mkpoiresult, int i, int j) {
	}

	@Override
	public final void onGetShareUrlResult(MKShareUrlResult mkshareurlresult,
			int i, int j) {
	}

	@Override
	public final void onGetSuggestionResult(
			MKSuggestionResult mksuggestionresult, int i) {
	}

	@Override
	public final void onGetTransitRouteResult(
			MKTransitRouteResult mktransitrouteresult, int i) {
		if (mktransitrouteresult == null) {
			activity.showMessage("抱歉，获取线路失败");
			return;
		} else {
			TransitOverlay transitoverlay = new TransitOverlay(
					activity, activity.mapView);
			// Transit plans go to a TransitOverlay as a whole plan, unlike driving and walking,
			// which pass a single MKRoute to RouteOverlay.
			MKTransitRoutePlan mktransitrourplan = mktransitrouteresult
					.getPlan(0);
			transitoverlay.setData(mktransitrourplan);
			activity.mapView.getController().setCenter(FaXianDitu.currentPoint);
			activity.mapView.getOverlays().add(transitoverlay);
			activity.mapView.refresh();
			return;
		}
	}

	@Override
	public final void onGetWalkingRouteResult(
			MKWalkingRouteResult mkwalkingrouteresult, int i) {
		if (mkwalkingrouteresult == null) {
			// Walking failures show a different message from the other modes, asking the user to
			// try again.
			activity.showMessage("获取线路失败，请重新获取");
			return;
		} else {
			RouteOverlay routeoverlay = new RouteOverlay(activity,
					activity.mapView);
			MKRoute mkroute = mkwalkingrouteresult.getPlan(0).getRoute(0);
			routeoverlay.setData(mkroute);
			activity.mapView.getController().setCenter(FaXianDitu.currentPoint);
			activity.mapView.getOverlays().add(routeoverlay);
			activity.mapView.refresh();
			return;
		}
	}
}
