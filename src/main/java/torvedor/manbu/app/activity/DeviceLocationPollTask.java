/*
 * Polls the server for the current device's latest location from a Timer thread. It builds a
 * one-row device search for the session's login name, adding the current device's serial number
 * when one is set, and stores the first row back into DeviceSession.currentDevice. It then hands
 * off to DeviceLocationUpdateTask on the map activity's UI thread.
 */
package torvedor.manbu.app.activity;

import java.util.TimerTask;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceLocationPollTask extends TimerTask {
	
	final WebGoogleMapActivity activity;
	
	DeviceLocationPollTask(WebGoogleMapActivity webGoogleMapActivity) {
		activity = webGoogleMapActivity;
	}
	
	public final void run() {
		ApiClient.init();
		DeviceSearchOpt opt = new DeviceSearchOpt();
		if (DeviceSession.currentDevice != null) {
			opt.setSerialnumber(DeviceSession.currentDevice.getSerialnumber());
		}
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setIncludLow(false);
		// Page 1 of size 1 asks for at most one row, and only that first row is read below.
		opt.setPageIndex(1);
		opt.setPageSize(1);
		// An empty page or no reply (null) gives no device, so this tick ends and the timer polls again.
		MobileDevicAndLocationSet set = ApiClient.searchDevices(opt);
		MobileDevicAndLocation device = set == null || set.getRows().isEmpty() ? null : set.getRows().get(0);
		if (device != null) {
			// This is written on the timer thread and read on the UI thread by
			// DeviceLocationUpdateTask.
			DeviceSession.currentDevice = device;
			activity.runOnUiThread(new DeviceLocationUpdateTask(this));
		}
	}
}
