/*
 * Refreshes the SHX913 list by requesting it again and rebinding the adapter when the result is
 * non-null, then calls onDataLoaded either way. It leaves count alone, so the next load-more
 * compares against the size from before this refresh.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.SHX913Response;
import torvedor.manbu.cc.net.api.ApiClient;

final class SHX913RefreshTask implements Runnable {
	
	final SHX913RefreshListener outer;
	
	SHX913RefreshTask(SHX913RefreshListener shx913RefreshListener) {
		outer = shx913RefreshListener;
	}

	@Override
	public final void run() {
		outer.activity.params.clear();
		outer.activity.params.put("Serialnumber", outer.activity.serialNumber);
		outer.activity.responses = ApiClient.requestList("GetSHX913SHX913Resp", outer.activity.params, SHX913Response.class);
		if (outer.activity.responses != null) {
			outer.activity.adapter.setData(outer.activity.responses);
			outer.activity.listView.setAdapter(outer.activity.adapter);
		}
		SHX913SHX913ODBActivity.onDataLoaded(outer.activity);
	}
}
