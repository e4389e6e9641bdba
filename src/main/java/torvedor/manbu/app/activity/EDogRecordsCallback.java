/*
 * Rebinds the record list after a load message, building a fresh adapter from edogDataSet rows and
 * ending the pull-to-refresh animation.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.adapter.DeviceListAdapter;

final class EDogRecordsCallback implements Handler.Callback
{
	final EDogMainActivity1 activity;

	EDogRecordsCallback(EDogMainActivity1 activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message message)
	{
		// A null data set leaves the list, its adapter and its refresh state untouched; true is
		// still returned so the message counts as handled.
		if (activity.edogDataSet != null)
		{
			activity.listView.setRefreshTime(activity.refreshTime);
			activity.listView.stopRefresh();
			activity.adapter = new DeviceListAdapter(activity);
			activity.adapter.setData(activity.edogDataSet.getRows());
			activity.listView.setOnItemClickListener(new ListItemOpenMapListener(this));
			activity.listView.setAdapter(activity.adapter);
		}
		return true;
	}
}
