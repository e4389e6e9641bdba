/*
 * Finishes the first SHX913 load on the UI thread. It reads only the state SHX913LoadTask left on
 * the activity and ignores the message's content. When responses is non-null, it wires the list
 * view to a new adapter and toasts success; when it is null, it toasts a failure and logs.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter2;
import torvedor.manbu.cc.view.XListView;

final class SHX913LoadHandler implements Handler.Callback {
	
	final SHX913SHX913ODBActivity activity;
	
	SHX913LoadHandler(SHX913SHX913ODBActivity shx913ODBActivity) {
		activity = shx913ODBActivity;
	}
	
	public final boolean handleMessage(Message msg) {
		// The dialog is dismissed first, so it closes in both branches.
		activity.progressDialog.dismiss();
		if (activity.responses != null) {
			activity.listView = (XListView) activity.findViewById(R.id.device_list);
			View noDeviceTips = activity.findViewById(R.id.no_device_tips);
            // An empty but non-null list still takes this branch, and the no_device_tips view then
            // shows through setEmptyView.
            activity.listView.setEmptyView(noDeviceTips);
            activity.listView.setXListViewListener(activity.listViewListener);
            activity.listView.initList();
            activity.adapter = new DeviceListAdapter2(activity);
            activity.adapter.setData(activity.responses);
            // count holds the size now shown, and SHX913LoadMoreTask compares the next result
            // against it.
            activity.count = activity.responses.size();
            activity.listView.setAdapter(activity.adapter);
            String alertMsg = activity.getResources().getString(R.string.message_device_data_acquired);
            activity.showToast(alertMsg);
		} else {
			Toast.makeText(activity.getApplicationContext(), "未能获取到ODB信息", Toast.LENGTH_LONG).show();
			Log.i(SHX913SHX913ODBActivity.TAG, "Device list is null!");
		}
		// Returning true marks the message as handled.
		return true;
	}
}
