package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Uploads the record built by the speed screen; the reply text ("" on failure) goes to speedHandler.
 */
final class SendSpeedRunnable implements Runnable {
	final DRS_SelectSpeedActivity1 activity;

	SendSpeedRunnable(DRS_SelectSpeedActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String reply = ApiClient.request("AddEDOGData", "EDOGData", activity.speedData, String.class);
		activity.speedHandler.obtainMessage(0, reply).sendToTarget();
	}
}
