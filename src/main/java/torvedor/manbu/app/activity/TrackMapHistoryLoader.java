package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** Loads the current device's track between two times, closes the progress dialog and hands the points to uiHandler (1). */
final class TrackMapHistoryLoader implements Runnable {
	final CopyOfgaodeMapActivity1 activity;
	final String start, end;

	TrackMapHistoryLoader(CopyOfgaodeMapActivity1 activity, String start, String end) {
		this.activity = activity;
		this.start = start;
		this.end = end;
	}

	@Override
	public final void run() {
		try {
			activity.uiHandler.obtainMessage(1, TrackPlaybackRunnable.points(
					ApiClient.getTrackData(DeviceSession.currentDevice.getSerialnumber(), start, end))).sendToTarget();
		} finally {
			activity.proDialog.dismiss();
		}
	}
}
