/*
 * Click handler for the map's time controls. The query and playback views open a wheel time picker
 * dialog. Any other view copies the two time fields into formattedTime and gpsTime, closes the
 * popup and reloads the map.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.view.date.WheelMain;

final class WebMapDateClickListener implements View.OnClickListener {
	
	final WebGoogleMapActivity activity;
	
	WebMapDateClickListener(WebGoogleMapActivity webGoogleMapActivity) {
		activity = webGoogleMapActivity;
	}
	
	public final void onClick(View view) {
		if (view.getId() == R.id.query || view.getId() == R.id.playback) {
            // A new WheelMain is stored on the activity so WebMapDateConfirmListener can read the
            // chosen time from it.
            activity.wheelMain = new WheelMain(activity);
			android.app.AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("选择时间").setView(activity.wheelMain.getView()).
            		setPositiveButton("确定", new WebMapDateConfirmListener(this,view)).setNegativeButton("取消", new WebMapDateCancelListener(this)).show();
		} else {
			activity.formattedTime = activity.offsetTimeView.getText().toString();
            activity.gpsTime = activity.gpsTimeView.getText().toString();
            activity.popupWindow.dismiss();
            WebGoogleMapActivity.reloadMap(activity);
		}
	}
}
