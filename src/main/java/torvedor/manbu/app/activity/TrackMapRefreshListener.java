package torvedor.manbu.app.activity;

import android.view.View;

/** The title's refresh button: shows the progress bar and fetches the device's position at once. */
final class TrackMapRefreshListener implements View.OnClickListener {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapRefreshListener(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.progressBar.setVisibility(View.VISIBLE);
		new Thread(new TrackMapPollTask(activity)).start();
	}
}
