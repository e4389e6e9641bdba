/*
 * Posted through activity.handler after SHX913RefreshListener's delay. It requests the whole
 * SHX913 response list again, rebinds the adapter, and toasts when the size has not changed. It
 * calls onDataLoaded whether or not the request returned a list.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.SHX913Response;
import torvedor.manbu.cc.net.api.ApiClient;

final class SHX913LoadMoreTask implements Runnable {
	
	final SHX913RefreshListener outer;
	
	SHX913LoadMoreTask(SHX913RefreshListener shx913RefreshListener) {
		outer = shx913RefreshListener;
	}

	@Override
	public final void run() {
		// params is a map shared on the activity, and clearing it keeps keys from an earlier
		// request out of this one.
		outer.activity.params.clear();
		outer.activity.params.put("Serialnumber", outer.activity.serialNumber);
		// This is the same request as the first load, with no paging values, so load-more fetches
		// the full list again.
		outer.activity.responses = ApiClient.requestList("GetSHX913SHX913Resp", outer.activity.params, SHX913Response.class);
		if (outer.activity.responses != null) {
			outer.activity.adapter.setData(outer.activity.responses);
			outer.activity.adapter.notifyDataSetChanged();
			outer.activity.listView.setAdapter(outer.activity.adapter);
			if (outer.activity.responses != null) {
				// The no-more-data toast appears only when the new list size equals the stored
				// count, the size shown before.
				if (outer.activity.count==outer.activity.responses.size()) {
					String alertMsg = outer.activity.getResources().getString(R.string.message_no_more_data_acquired);
					Toast.makeText(outer.activity.getApplicationContext(), alertMsg, Toast.LENGTH_LONG).show();
				}
				// count is updated after the comparison, so the next load-more compares against
				// this result.
				outer.activity.count = outer.activity.responses.size();
			}
		}
		SHX913SHX913ODBActivity.onDataLoaded(outer.activity);
	}

}
