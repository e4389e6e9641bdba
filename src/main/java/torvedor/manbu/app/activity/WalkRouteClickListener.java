/*
 * When a route helper exists, sets the two mode buttons' backgrounds from the helper's walk flag,
 * then switches routeMode to walking and calls locate again with the same start and selected
 * points.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import com.amap.api.search.route.Route;

import torvedor.manbu.cc.R;

final class WalkRouteClickListener implements View.OnClickListener {
	WalkRouteClickListener(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;

	@Override
	public final void onClick(View view) {
		// Without a helper the tap does nothing, not even the mode switch.
		if (activity.routeHelper != null) {
			boolean mode = activity.routeHelper.isWalkMode();
			if (!mode) {
				activity.drivingButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.walkingButton.setBackgroundResource(R.drawable.settings_ac);
			} else {
				activity.drivingButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.walkingButton.setBackgroundResource(R.drawable.settings_normal);
			}			
			activity.routeMode = Route.WalkDefault;
			activity.locate(activity.startPoint, activity.selectedPoint);
		}
	}
}
