package torvedor.manbu.cc.dialog;

import android.view.View;

final class TrackingCancelListener implements View.OnClickListener {
	TrackingCancelListener(TrackingIntervalDialog dialog) {
		this.dialog = dialog;
	}

	final TrackingIntervalDialog dialog;

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
