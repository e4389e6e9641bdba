/*
 * Background login that calls the server with the activity's name and password and always sends
 * message 0, so the result handler runs.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;

final class LoginRunnable implements Runnable {
	LoginRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	final LoginActivity activity;
	@Override
	public final void run() {
		try {
			ApiClient.init();
			activity.loggedIn = ApiClient.login(activity.userName,
					activity.password);
		} catch (Exception ex) {
		}
		activity.handler.sendEmptyMessage(0);
	}
}
