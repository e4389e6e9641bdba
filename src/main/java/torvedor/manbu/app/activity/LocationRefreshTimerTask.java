package torvedor.manbu.app.activity;

import java.util.TimerTask;

/**
 * Forwards each tick to onTimerTick; TimerTask runs on the Timer's own thread, not the UI thread.
 */
final class LocationRefreshTimerTask extends TimerTask {
	final FaXianDitu activity;

	/**
	 * The byte argument is ignored.
	 */
	LocationRefreshTimerTask(FaXianDitu faxianditu, byte unused) {
		this(faxianditu);
	}

	private LocationRefreshTimerTask(FaXianDitu faxianditu) {
		super();
		activity = faxianditu;
	}

	@Override
	public final void run() {
		activity.onTimerTick();
	}
}
