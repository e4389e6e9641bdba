/*
 * Timer task that asks the server for one device, narrowed to the current device's serial number
 * when one is set. On success it replaces DeviceSession.currentDevice before sending message 0 to
 * the activity's handler.
 */
package torvedor.manbu.app.activity;

import java.util.TimerTask;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class LastLocationTimerTask extends TimerTask {
	LastLocationTimerTask(GaodeLastLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeLastLocationActivity activity;
	@Override
	public final void run() {
		ApiClient.init();
		DeviceSearchOpt opt = new DeviceSearchOpt();
		if (DeviceSession.currentDevice != null) {
			opt.setSerialnumber(DeviceSession.currentDevice.getSerialnumber());
		}
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setPageIndex(1);
		opt.setPageSize(1);
		MobileDevicAndLocationSet set = ApiClient.searchDevices(opt);
		// A null set or empty rows gives no device, which leaves the session unchanged and sends
		// no message.
		MobileDevicAndLocation device = set == null || set.getRows().isEmpty() ? null : set.getRows().get(0);
		if (device   != null) {
			DeviceSession.currentDevice = device;
			activity.handler.sendEmptyMessage(0);
		}
	}
}
