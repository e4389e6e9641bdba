/*
 * Runs on the device list screen's handler after DeviceListFetchTask has finished, and turns the
 * fetched deviceSet into the list view. It wires the list's pull listener, empty view and item
 * click listener, then builds the adapter from the rows. It also records the row count that
 * DeviceListLoadMoreTask later compares against.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.view.XListView;

final class DeviceListCallback implements Handler.Callback {
    final DevicelistActivity activity;

    DeviceListCallback(DevicelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The progress dialog is dismissed before the null check, so it also closes when the fetch
        // returned nothing.
        activity.progressDialog.dismiss();
        if (activity.deviceSet != null) {
            activity.listView = (XListView) activity.findViewById(R.id.devicelist);
            activity.listView.setXListViewListener(activity.listViewListener);
            View emptyView = activity.findViewById(R.id.empty_device);
            activity.listView.setEmptyView(emptyView);
            activity.listView.setOnItemClickListener(activity.itemClickListener);
            activity.listView.initList();

            activity.adapter = new DeviceListAdapter3(activity);
            activity.adapter.setData(activity.deviceSet.getRows());
            // lastRowCount is the baseline used to detect that loading more added no rows.
            activity.lastRowCount = activity.adapter.getCount();
            activity.listView.setAdapter(activity.adapter);
            String s = activity.getResources().getString(R.string.str_device_loadok);
            activity.showMessage(s);
        } else {
            Log.i(DevicelistActivity.TAG, "Device list is null!");
        }
        // Returning true marks the message as handled.
        return true;
    }
}
