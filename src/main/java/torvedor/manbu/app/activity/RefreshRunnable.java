/*
 * Runs on the UI thread for RefreshTimerTask and starts a DeviceLoadTask for that task's activity,
 * but only when a current device is set.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.session.DeviceSession;

/** 刷新线程 */
final class RefreshRunnable implements Runnable {

	/** Fields **/
	final RefreshTimerTask task;

	/** Constructors **/
	RefreshRunnable(RefreshTimerTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		if (DeviceSession.currentDevice != null) {
			new DeviceLoadTask(task.activity).execute();
		}
	}

}
