/*
 * Handler for route search results. Message 2002 draws and starts the first route in the
 * activity's list, shows the route panel and sets the driving and walking button backgrounds from
 * the route's mode. Message 2004 shows a route failure toast.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.util.MapDataHelper;
import torvedor.manbu.cc.util.MessageUtil;

final class RouteResultHandler extends Handler {
	RouteResultHandler(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 2002) {
			// A null or empty route list leaves the map unchanged. Each later 2002 builds a new
			// MapDataHelper over the first route.
			if (activity.routes != null && activity.routes.size() > 0) {
				activity.selectedRoute = activity.routes.get( 0);
				if (activity.selectedRoute != null) {
					activity.routeHelper = new MapDataHelper(
							activity, activity.map, activity.selectedRoute);
					activity.routeHelper .draw();
					activity.routeHelper .start();
					activity.routePanel.setVisibility( View.VISIBLE); 
					activity.drivingButton.setBackgroundResource(activity.routeHelper.isDriveMode() ? R.drawable.refresh_selector : R.drawable.refresh_normal);
					activity.walkingButton.setBackgroundResource(activity.routeHelper.isWalkMode() ? R.drawable.settings_ac : R.drawable.settings_normal);
				}
			}
		} else if (message.what == 2004) {
			MessageUtil.showToast( activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取" );
		} 
	}
}
