/*
 * Fetches details for the session's current device by serial number through ApiClient and stores
 * them in activity.device. It then reports 0 for a result or 1 for null through activity.handler,
 * which DeviceDetailHandler processes.
 */
package torvedor.manbu.app.activity;

import java.util.HashMap;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;

final class DeviceLoader implements Runnable {

    final BaseDeviceDetailActivity activity;

    DeviceLoader(BaseDeviceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With no current device, nothing is requested and no message is sent, so the screen gets
        // no callback at all.
        if (DeviceSession.currentDevice != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("SerialNumber", DeviceSession.currentDevice.getSerialnumber());
            activity.device = ApiClient.request("GetDeviceDetial", map, Device.class);
            if (activity.device != null) {
            	activity.handler.sendEmptyMessage(0);
            } else {
            	activity.handler.sendEmptyMessage(1);
            }
        }
    }

}
