/*
 * Periodic refresh job. It queues RefreshRunnable on the UI thread, then sets needRoute and
 * requests a new location from the timer thread.
 */
package torvedor.manbu.app.activity;

import java.util.TimerTask;

/** 定时刷新线程任务 */
final class RefreshTimerTask extends TimerTask {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	RefreshTimerTask(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Called from the timer thread, runOnUiThread only queues the runnable, so the two lines
		// below may run before it does.
		activity.runOnUiThread(new RefreshRunnable(this));
		activity.needRoute = true;
		activity.requestLocation();
	}
	
	
}
