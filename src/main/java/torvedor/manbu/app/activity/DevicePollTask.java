/*
 * Timer task that polls the server for the tracked device's latest state and hands it to the map
 * screen. Each run builds a one-row search by the current device's serial number and the login
 * name. It then replaces DeviceSession.currentDevice with the returned row and signals
 * refreshHandler, so the map redraws on that handler's thread.
 */
package torvedor.manbu.app.activity;

import java.util.TimerTask;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class DevicePollTask extends TimerTask {
    DevicePollTask(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ApiClient.init();
        MobileDevicAndLocation device;
        DeviceSearchOpt opt = new DeviceSearchOpt();
        // With no current device, no serial filter is set and the first row found for the login
        // name is taken.
        if (DeviceSession.currentDevice != null) {
            opt.setSerialnumber(DeviceSession.currentDevice.getSerialnumber());
        }
        opt.setLoginName(DeviceSession.getLoginName());
        // Page 1 with page size 1 asks for a single row, which is read as rows.get(0).
        opt.setPageIndex(1);
        opt.setPageSize(1);
        MobileDevicAndLocationSet set = ApiClient.searchDevices(opt);
        device = set == null || set.getRows().isEmpty() ? null : set.getRows().get(0);
        // currentDevice is replaced only by a row; an empty page or no reply waits for the next tick.
        if (device != null) {
            DeviceSession.currentDevice = device;
            activity.refreshHandler.sendEmptyMessage(0);
        }
    }

    final gaodeMapActivity activity;
}
