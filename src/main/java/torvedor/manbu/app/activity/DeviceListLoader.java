/*
 * Requests the logged-in user's devices for DeviceListDetailActivity and stores them in that
 * activity's deviceSet. No message is sent when it finishes, and deviceSet takes whatever the
 * request returns, null included.
 */
package torvedor.manbu.app.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceListLoader implements Runnable {
    final DeviceListDetailActivity activity;

    DeviceListLoader(DeviceListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.i("DeviceListDetailActivity", "Getting Device List....");
        ApiClient.init();
        DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
        deviceSearchOpt.setLoginName(DeviceSession.getLoginName());
        deviceSearchOpt.setIncludLow(true);
        // Page index 1 and page size 20 are fixed here instead of being read from the activity.
        deviceSearchOpt.setPageIndex(1);
        deviceSearchOpt.setPageSize(20);
        Map params = new HashMap();
        params.put("Opt", deviceSearchOpt);
        activity.deviceSet = ApiClient.request("GetDeviceList",
                params, MobileDevicAndLocationSet.class);
    }
}
