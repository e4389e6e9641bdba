package torvedor.manbu.app.activity;

import android.view.View;

import com.amap.api.search.route.Route;

final class ModeClickListener3 implements View.OnClickListener {
	ModeClickListener3(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;

	@Override
	public final void onClick(View view) {
		if (activity.routeHelper != null) {
			boolean mode = activity.routeHelper.isWalkMode();
			if (!mode) {
				activity.drivingButton.setBackgroundResource( 2130837567);
				activity.walkingButton.setBackgroundResource( 2130837813);
			} else {
				activity.drivingButton.setBackgroundResource( 2130837567);
				activity.walkingButton.setBackgroundResource( 2130837566);
			}			
			activity.routeMode = Route.WalkDefault;
			activity.locate(activity.startPoint, activity.selectedPoint);
		}
	}
}
