/*
 * Runs the first SHX913 load. It clears the shared params, requests the response list for
 * activity.serialNumber into activity.responses, and then sends an empty message to uiHandler.
 */
package torvedor.manbu.app.activity;

import android.os.Message;

import torvedor.manbu.cc.entity.SHX913Response;
import torvedor.manbu.cc.net.api.ApiClient;

final class SHX913LoadTask implements Runnable {
	
	final SHX913SHX913ODBActivity activity;
	
	SHX913LoadTask(SHX913SHX913ODBActivity shx913ODBActivity) {
		activity = shx913ODBActivity;
	}
	
	public final void run() {
		activity.params.clear();
		activity.params.put("Serialnumber", activity.serialNumber);
		activity.responses = ApiClient.requestList("GetSHX913SHX913Resp", activity.params, SHX913Response.class);
		// A message is sent in both cases, and SHX913LoadHandler tells success from failure by
		// checking responses.
		if (activity.responses != null) {
			Message msg = new Message();
			activity.uiHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			activity.uiHandler.sendMessage(msg);
		}
	}
}
