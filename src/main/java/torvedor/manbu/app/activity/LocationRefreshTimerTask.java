/*
 * Adapts a Timer schedule to the map activity, calling onTimerTick on the timer's background
 * thread at each firing.
 */
package torvedor.manbu.app.activity;

import java.util.TimerTask;

final class LocationRefreshTimerTask extends TimerTask {
	final FaXianDitu activity;

	LocationRefreshTimerTask(FaXianDitu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.onTimerTick();
	}
}
