package torvedor.manbu.app.activity;

import java.util.TimerTask;

/** Runs once, 200 ms after App_MyLocationBaidu starts, on the Timer's thread (so no views), then ends that thread. */
final class StartLocateTask extends TimerTask {
	final App_MyLocationBaidu owner;

	StartLocateTask(App_MyLocationBaidu activity) {
		owner = activity;
	}

	@Override
	public final void run() {
		// The next fix centres the map and shows "我的位置" (MyLocationListener).
		owner.needsCenter = true;
		owner.timer.cancel();
	}
}
