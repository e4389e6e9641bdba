package torvedor.manbu.app.activity;

import java.util.TimerTask;

/** CopyOfgaodeMapActivity's 10-second poll (modes 1 and 2): starts a DeviceLoadTask on the UI thread. */
final class DeviceRefreshTimerTask extends TimerTask {
	final CopyOfgaodeMapActivity activity;

	DeviceRefreshTimerTask(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(() -> new DeviceLoadTask(activity).execute());
	}
}
