package torvedor.manbu.cc.dialog;

import android.view.View;

final class TrackingSubmitListener implements View.OnClickListener {
	TrackingSubmitListener(TrackingIntervalDialog dialog) {
		this.dialog = dialog;
	}

	final TrackingIntervalDialog dialog;

	public final void onClick(View v) {
		new TrackingSubmitTask(dialog).execute();
	}
}
