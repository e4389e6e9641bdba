/*
 * Connects the device list's pull-to-refresh and load-more gestures to DeviceListRefreshTask and
 * DeviceListLoadMoreTask. Each task is posted on the activity's delayHandler to run after 2000 ms.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class DeviceListRefreshListener implements XListView.IXListViewListener {
    final DevicelistActivity activity;

    DeviceListRefreshListener(DevicelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.delayHandler.postDelayed(new DeviceListRefreshTask(this), 2000L);
    }

    @Override
    public final void onLoadMore() {
        activity.delayHandler.postDelayed(new DeviceListLoadMoreTask(this), 2000L);
    }
}
