/*
 * Handles the device list's load-more gesture by requesting one larger page instead of the next
 * page. Each run raises the activity's pageCount, asks for pageSize × pageCount rows from the same
 * pageIndex, replaces the adapter data with the result, and tells the user when the row count did
 * not grow. It shares pageCount, searchOpt, deviceSet and lastRowCount with the activity and the
 * refresh task.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceListLoadMoreTask implements Runnable {

    final DeviceListRefreshListener listener;

    DeviceListLoadMoreTask(DeviceListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // pageCount is raised before the request and stays raised even when the request returns
        // nothing.
        listener.activity.pageCount++;
        ApiClient.init();
        listener.activity.searchOpt = new DeviceSearchOpt();
        listener.activity.searchOpt.setLoginName(DeviceSession.getLoginName());
        listener.activity.searchOpt.setIncludLow(true);
        listener.activity.searchOpt.setPageIndex(listener.activity.pageIndex);
        // For example, if pageSize is 20 and pageCount goes from 1 to 2, the request asks for 40
        // rows: the first 20 again plus up to 20 more.
        listener.activity.searchOpt.setPageSize(listener.activity.pageSize * listener.activity.pageCount);

        listener.activity.deviceSet = ApiClient.request("GetDeviceList", "Opt", listener.activity.searchOpt, MobileDevicAndLocationSet.class);
        if(listener.activity.deviceSet != null){
            listener.activity.adapter.setData(listener.activity.deviceSet.getRows());
            listener.activity.adapter.notifyDataSetChanged();
            listener.activity.listView.setAdapter(listener.activity.adapter);
            // Row count unchanged after loading more: nothing left to load
            if(listener.activity.deviceSet.getRows()!=null && listener.activity.lastRowCount==listener.activity.deviceSet.getRows().size())
            {
                String s = listener.activity.getResources().getString(R.string.str_load_more_hide);
                Toast.makeText(listener.activity.getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
            // The new count becomes the baseline for the next load-more comparison.
            listener.activity.lastRowCount = listener.activity.adapter.getCount();

        }
        // endListLoad runs after every attempt, whether it succeeded or not.
        DevicelistActivity.endListLoad(listener.activity);
    }
}
