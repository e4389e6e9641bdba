/*
 * Builds a page request, keeps it in the activity's shared searchOptions map under "Opt", sends
 * that map as the SearchEDOGData request and leaves the result in dataSet for the handler's
 * message 0 to read.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Fetches the first 20 records of the logged-in user, then tells the handler.
 */
final class LoadDataListRunnable implements Runnable {
	final DRS_DataListActivity activity;

	LoadDataListRunnable(DRS_DataListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
		opt.setPageIndex(1);
		opt.setPageSize(20);
		opt.setLoginname(DeviceSession.loginName);
		// Replaces any earlier "Opt" entry.
		activity.searchOptions.put("Opt", opt);
		activity.dataSet = ApiClient.request("SearchEDOGData", activity.searchOptions, EDOGDDataSet.class);
		// dataSet is assigned before the message is sent, so the handler sees this result.
		activity.handler.sendEmptyMessage(0);
	}
}
