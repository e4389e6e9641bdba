/*
 * Builds the e-dog screen's two lists on this handler's thread when loader tasks send it a
 * message. It creates fresh adapters from the activity's data sets and attaches item click
 * listeners that are given this handler.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.adapter.DeviceListAdapter;
import torvedor.manbu.cc.adapter.EDogAdapter;

final class EDogHandler extends Handler {
    final EDogMainActivity activity;

    EDogHandler(EDogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // what 0 fills listView from recentEdogDataSet, and what 1 fills edogListView from edogDataSet;
        // each does nothing while its data is null.
        switch (message.what) {
            case 0:
                if (this.activity.recentEdogDataSet != null) {
                    // A new adapter is built for every what 0 message, so a repeated message
                    // replaces the old one.
                    this.activity.listAdapter = new EDogAdapter(this.activity);
                    this.activity.listAdapter.setData(this.activity.recentEdogDataSet.getRows());
                    this.activity.listView.setAdapter(this.activity.listAdapter);
                    this.activity.listView.setOnItemClickListener(new EDogRecentItemClickListener(this));
                }
                break;

            case 1:
                if (this.activity.edogDataSet != null) {
                    // The pull listener and initList are set up only for edogListView. The refresh
                    // and load-more tasks later reuse the edogAdapter created here, so they depend
                    // on a what 1 message having arrived first.
                    this.activity.edogListView.setXListViewListener(this.activity.listViewListener);
                    this.activity.edogListView.initList();
                    this.activity.edogAdapter = new DeviceListAdapter(this.activity);
                    this.activity.edogAdapter.setData(this.activity.edogDataSet.getRows());
                    this.activity.edogListView.setOnItemClickListener(new EDogListItemClickListener(this));
                    this.activity.edogListView.setAdapter(this.activity.edogAdapter);
                }
                break;
        }
    }
}
