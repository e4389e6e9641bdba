package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Route searches of App_MyLocationBaidu: the confirm button sends routeMode (0 car, 1 bus, 2 walk)
 * after setting startNode/endNode; showPopupView sends 4 after putting a popup on the map.
 */
final class MapHandler extends Handler {
	final App_MyLocationBaidu owner;

	MapHandler(App_MyLocationBaidu activity) {
		owner = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		App_MyLocationBaidu a = owner;
		if (msg.what == 4) {
			a.mapView.refresh();
			return;
		}
		// The confirm button leaves a "地图上的点" node empty; the point picked on the map is targetPoint.
		if ("地图上的点".equals(a.acStart.getText().toString()))
			a.startNode.pt = App_MyLocationBaidu.targetPoint;
		if ("地图上的点".equals(a.acEnd.getText().toString()))
			App_MyLocationBaidu.endNode.pt = App_MyLocationBaidu.targetPoint;
		if (msg.what == 0)
			a.searchService.drivingSearch(a.city, a.startNode, a.city, App_MyLocationBaidu.endNode);
		else if (msg.what == 1)
			a.searchService.transitSearch(a.city, a.startNode, App_MyLocationBaidu.endNode);
		else
			a.searchService.walkingSearch(a.city, a.startNode, a.city, App_MyLocationBaidu.endNode);
	}
}
