/*
 * Switches the route panel to driving: it restyles the two mode buttons, sets routeMode and
 * recomputes the route from startPoint to selectedPoint through GaodeMapLocationActivity.locate.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import com.amap.api.search.route.Route;

import torvedor.manbu.cc.R;

final class DriveRouteClickListener implements View.OnClickListener {
	DriveRouteClickListener(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;
	@Override
	public final void onClick(View view) {
		// With no routeHelper the tap does nothing, and the buttons and routeMode stay as they
		// were.
		if (activity.routeHelper != null) {
			boolean driveMode = activity.routeHelper.isDriveMode();
			if (!driveMode) {
				activity.drivingButton.setBackgroundResource(R.drawable.refresh_selector);
				activity.walkingButton.setBackgroundResource(R.drawable.settings_normal);
			} else {
				activity.drivingButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.walkingButton.setBackgroundResource(R.drawable.settings_normal);
			}
			// locate reads routeMode, so it must be set before the call below.
			activity.routeMode = Route.DrivingDefault;
			activity.locate(activity.startPoint, activity.selectedPoint);
		}
	}
}
