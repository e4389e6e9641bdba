/*
 * Fetches a device list page for the logged-in user and signals the activity's handler, whose
 * callback builds the list. The page index and size come from the activity, and the result is left
 * in activity.deviceSet for that callback to read.
 */
package torvedor.manbu.app.activity;

import android.os.Message;
import android.util.Log;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceListFetchTask implements Runnable {
    final DevicelistActivity activity;

    DeviceListFetchTask(DevicelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.i(DevicelistActivity.TAG, "Getting Device List....");
        ApiClient.init();
        DeviceSearchOpt searchOpt = new DeviceSearchOpt();
        searchOpt.setLoginName(DeviceSession.getLoginName());
        searchOpt.setIncludLow(true);
        searchOpt.setPageIndex(activity.pageIndex);
        searchOpt.setPageSize(activity.pageSize);

        // deviceSet is overwritten on every run, and it becomes null whenever the request returns
        // null.
        activity.deviceSet = ApiClient.request("GetDeviceList", "Opt", searchOpt,
                MobileDevicAndLocationSet.class);
        // The message is sent on a null result too, so the handler always dismisses the progress
        // dialog.
        activity.handler.sendMessage(new Message());
    }
}
