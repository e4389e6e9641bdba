package torvedor.manbu.app.activity;

import android.view.View;

import com.amap.api.search.route.Route;

final class TrafficClickListener implements View.OnClickListener {
	TrafficClickListener(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;
	@Override
	public final void onClick(View view) {
		if (activity.routeHelper != null) {
			boolean driveMode = activity.routeHelper.isDriveMode();
			if (!driveMode) {
				activity.drivingButton.setBackgroundResource( 2130837855);
				activity.walkingButton.setBackgroundResource( 2130837566);
			} else {
				activity.drivingButton.setBackgroundResource( 2130837567);
				activity.walkingButton.setBackgroundResource( 2130837566);
			}
			activity.routeMode = Route.DrivingDefault;
			activity.locate(activity.startPoint, activity.selectedPoint);
		}
	}
}
