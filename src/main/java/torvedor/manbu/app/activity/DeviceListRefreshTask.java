/*
 * Reloads the device list when the user pulls to refresh and keeps as many rows as load-more has
 * already reached. It requests pageSize × pageCount rows from the activity's pageIndex, puts the
 * rows into the adapter, and then ends the list's loading state.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceListRefreshTask implements Runnable {
    final DeviceListRefreshListener listener;

    DeviceListRefreshTask(DeviceListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ApiClient.init();
        listener.activity.searchOpt = new DeviceSearchOpt();
        listener.activity.searchOpt.setLoginName(DeviceSession.getLoginName());
        listener.activity.searchOpt.setIncludLow(true);
        listener.activity.searchOpt.setPageIndex(listener.activity.pageIndex);
        // pageCount is not reset here, so if pageCount is 3 and pageSize is 20, a refresh asks for
        // 60 rows.
        listener.activity.searchOpt
                .setPageSize(listener.activity.pageSize * listener.activity.pageCount);

        listener.activity.deviceSet = ApiClient.request(
                "GetDeviceList", "Opt", listener.activity.searchOpt,
                MobileDevicAndLocationSet.class);
        if (listener.activity.deviceSet != null) {
            // lastRowCount is not updated here, unlike in the load-more task.
            listener.activity.adapter.setData(listener.activity.deviceSet.getRows());
            listener.activity.listView.setAdapter(listener.activity.adapter);
        }
        // endListLoad runs whether or not the fetch succeeded.
        DevicelistActivity.endListLoad(listener.activity);
    }
}
