package torvedor.manbu.cc.dialog;

import android.view.View;

final class TrackingCloseListener implements View.OnClickListener {
	TrackingCloseListener(TrackingIntervalDialog dialog) {
		this.dialog = dialog;
	}

	final TrackingIntervalDialog dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
