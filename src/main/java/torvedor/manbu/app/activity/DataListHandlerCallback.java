/*
 * When a message arrives and the activity's dataSet is set, this finds the XListView, attaches the
 * activity's listListener and shows the rows through a new DeviceListAdapter.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter;
import torvedor.manbu.cc.view.XListView;

/**
 * Shows the loaded records; a failed load leaves the list as it was.
 */
final class DataListHandlerCallback implements Handler.Callback {
	final DRS_DataListActivity activity;

	DataListHandlerCallback(DRS_DataListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message message) {
		if (activity.dataSet != null) {
			activity.listView = (XListView) activity.findViewById(R.id.speed_data_list);
			activity.listView.setXListViewListener(activity.listListener);
			// Each message builds a new adapter from dataSet, so the rows of earlier messages are
			// replaced, not appended.
			activity.listView.initList();
			activity.dataAdapter = new DeviceListAdapter(activity);
			activity.dataAdapter.setData(activity.dataSet.getRows());
			activity.listView.setAdapter(activity.dataAdapter);
		}
		return true;
	}
}
