/*
 * Completes the first history load on the UI thread and always dismisses the progress dialog. When
 * activity.history is non-null, it binds the list view to a new HistoryAdapter over its rows,
 * installs the refresh and item-click listeners and toasts success. A null history is only logged.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.HistoryAdapter;
import torvedor.manbu.cc.view.XListView;

final class UnicomHistoryLoadHandler implements Handler.Callback {
	
	final UnicomHistoryListActivity activity;
	
	UnicomHistoryLoadHandler(UnicomHistoryListActivity unicomHistoryListActivity) {
		activity = unicomHistoryListActivity;
	}
	
	public final boolean handleMessage(Message msg) {
		// The dialog is dismissed first, so it closes in either branch.
		activity.progressDialog.dismiss();
		if (activity.history != null) {
			activity.listView = (XListView) activity.findViewById(R.id.history_list);
			View noDeviceTips = activity.findViewById(R.id.no_device_tips);
            activity.listView.setEmptyView(noDeviceTips);
            activity.listView.setXListViewListener(activity.listViewListener);
            activity.listView.setOnItemClickListener(activity.itemClickListener);
            activity.listView.initList();
            activity.adapter = new HistoryAdapter(activity, activity.history.getRows());
            // count is taken from the adapter as the number of rows now shown, and
            // UnicomHistoryLoadMoreTask compares against it.
            activity.count = activity.adapter.getCount();
            activity.listView.setAdapter(activity.adapter);
            String alertMsg = activity.getResources().getString(R.string.message_device_data_acquired);
            activity.showToast(alertMsg);
		} else {
			Log.i(UnicomHistoryListActivity.TAG, "Device list is null!");
		}
		return true;
	}
}
