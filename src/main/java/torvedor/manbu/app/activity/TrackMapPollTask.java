/*
 * Runs off the UI thread, from a Timer or from the plain Thread that TrackMapRefreshListener
 * starts, so it only writes DeviceSession and posts message 0. TrackMapHandler then reads the
 * position back from currentDevice.
 */
package torvedor.manbu.app.activity;

import java.util.List;
import java.util.TimerTask;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** CopyOfgaodeMapActivity1's poll: the current device's last position becomes currentDevice, then uiHandler 0. */
final class TrackMapPollTask extends TimerTask {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapPollTask(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	/** The current device's row (without one: the login's first device) from GetDeviceList; null if none. */
	static MobileDevicAndLocation loadCurrentDevice() {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		// Without a current device no serial filter is set, so the search is by login name alone.
		if (DeviceSession.currentDevice != null)
			opt.setSerialnumber(DeviceSession.currentDevice.getSerialnumber());
		opt.setLoginName(DeviceSession.getLoginName());
		opt.setPageIndex(1);
		// Page 1 with size 1 asks for a single row.
		opt.setPageSize(1);
		MobileDevicAndLocationSet set = ApiClient.searchDevices(opt);
		List<MobileDevicAndLocation> rows = set == null ? null : set.getRows();
		// A null set, null rows or an empty list all give null.
		return rows == null || rows.isEmpty() ? null : rows.get(0);
	}

	@Override
	public final void run() {
		MobileDevicAndLocation device = loadCurrentDevice();
		// On null, currentDevice keeps its value and nothing is sent to uiHandler.
		if (device != null) {
			DeviceSession.currentDevice = device;
			activity.uiHandler.sendEmptyMessage(0);
		}
	}
}
