/*
 * Writes the time picked in activity.wheelMain into the offset time field when the dialog came
 * from query, or into the GPS time field when it came from playback.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.view.View;

import torvedor.manbu.cc.R;

final class WebMapDateConfirmListener implements DialogInterface.OnClickListener {
	
	final WebMapDateClickListener outer; 
	private final View view;
	
	WebMapDateConfirmListener(WebMapDateClickListener webMapDateClickListener,View view) {
		outer = webMapDateClickListener;
		this.view = view;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// The view saved at construction decides the target field, and any other view id changes
		// nothing.
		if (view.getId() == R.id.query) {
            outer.activity.offsetTimeView.setText(outer.activity.wheelMain.getTime());
        } else if (view.getId() == R.id.playback) {
            outer.activity.gpsTimeView.setText(outer.activity.wheelMain.getTime());
        }
	}
}
