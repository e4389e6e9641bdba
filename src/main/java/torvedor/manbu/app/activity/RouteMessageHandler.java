/*
 * Draws on the map activity when a message arrives, choosing by the "which" extra: value "1" shows
 * a single marker at the saved start point, and anything else starts a route search from the
 * current point to that saved point.
 */
package torvedor.manbu.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPlanNode;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.baidu.PoiMarkerOverlay;

final class RouteMessageHandler extends Handler {
	final FaXianDitu activity;

	RouteMessageHandler(FaXianDitu faxianditu) {
		super();
		this.activity = faxianditu;
	}

	@Override
	public final void handleMessage(Message message) {
		if ("1".equals(this.activity.extras.get("which"))) {
			this.activity.resetMap();
			Drawable drawable = this.activity.getResources().getDrawable(
					R.drawable.poi_marker);
			OverlayItem overlayitem = new OverlayItem(
					App_FoundListActivity.savedStartPoint, null, null);
			overlayitem.setMarker(drawable);
			PoiMarkerOverlay poimarkeroverlay = new PoiMarkerOverlay(drawable,
					this.activity.mapView, this.activity.popupView,
					App_FoundListActivity.savedStartPoint);
			// Both "phone" and "address" extras must be present here, since toString is called on
			// them directly.
			poimarkeroverlay.setPhone(this.activity.extras.get("phone").toString());
			poimarkeroverlay.setAddress(this.activity.extras.get("address").toString());
			// Existing overlays are cleared first, so this branch shows only the marker.
			this.activity.mapView.getOverlays().clear();
			this.activity.mapView.getOverlays().add(poimarkeroverlay);
			poimarkeroverlay.addItem(overlayitem);
			this.activity.mapView.getController().setCenter(
					App_FoundListActivity.savedStartPoint);
			this.activity.mapView.refresh();
		} else {
			FaXianDitu faxianditu = this.activity;
			// style is matched against strings, so a non-string extra such as an integer 0 matches
			// no branch and no search starts.
			Object style = this.activity.extras.get("styles");
			MKPlanNode startNode = new MKPlanNode();
			startNode.pt = FaXianDitu.currentPoint;
			MKPlanNode endNode = new MKPlanNode();
			endNode.pt = App_FoundListActivity.savedStartPoint;
			// "styles": 0 = walking, 1 = driving, 2 = public transit
			if ("0".equals(style))
				faxianditu.search.walkingSearch(null, startNode, null, endNode);
			else if ("1".equals(style)) {
				faxianditu.search.setDrivingPolicy(0);
				faxianditu.search.drivingSearch(null, startNode, null, endNode);
			} else if ("2".equals(style)) {
				faxianditu.search.setTransitPolicy(4);
				// Transit search is limited to a fixed city passed by name, while the other two
				// modes take no city.
				faxianditu.search.transitSearch("深圳", startNode, endNode);
			}
		}
	}
}
