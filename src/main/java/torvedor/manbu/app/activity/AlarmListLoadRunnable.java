/*
 * Runs off the UI thread and fetches the first page of at most 20 devices for the session login
 * name. The result is stored in activity.searchResult, and an empty message is then posted to the
 * activity's handler.
 */
package torvedor.manbu.app.activity;

import android.os.Message;
import android.util.Log;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.net.api.ApiClient;

final class AlarmListLoadRunnable implements Runnable {
	
	final AlarmlistActivity activity;
	
	AlarmListLoadRunnable(AlarmlistActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		Log.i(AlarmlistActivity.TAG, "Getting Device List....");
		// 从服务器获取当前用户下所有设备信息
		ApiClient.init();

		// The page index starts at 1, so this asks for the first 20 devices.
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setPageIndex(1);
		opt.setPageSize(20);

		activity.searchResult = ApiClient.searchDevices(opt);

		// The handler is signalled only for a non-null result, so a failed request leaves the
		// screen without an update.
		if (activity.searchResult != null) {
			Message msg = new Message();
			activity.handler.sendMessage(msg);
		}
	}
}
