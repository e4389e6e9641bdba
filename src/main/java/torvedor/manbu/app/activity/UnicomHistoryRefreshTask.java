/*
 * Refreshes the history list without changing how many rows are requested. It reuses the current
 * startPage, so the page size stays pageSize times startPage, and it replaces the adapter's data
 * with the reply.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.net.api.ApiClient;

final class UnicomHistoryRefreshTask implements Runnable {
	
	final UnicomHistoryRefreshListener outer;
	
	UnicomHistoryRefreshTask(UnicomHistoryRefreshListener unicomHistoryRefreshListener) {
		outer = unicomHistoryRefreshListener;
	}
	
	public final void run() {
		if (outer.activity.device !=null) {
			outer.activity.searchOpt = new MobileCartHistoreSearchOpt();
			outer.activity.searchOpt.setPhoneNum(outer.activity.device.getTelPhoneNum());
			// RepId is set here, while the load and load-more requests leave it unset.
			outer.activity.searchOpt.setRepId("");
			outer.activity.searchOpt.setPageIndex(outer.activity.currentPage);
			// For example, if startPage started at 1 and two load-mores raised it to 3, a refresh
			// asks for 3 × pageSize rows.
			outer.activity.searchOpt.setPageSize(outer.activity.pageSize*outer.activity.startPage);
			outer.activity.history = ApiClient.request("SearchEUnicomHistory", "opt", outer.activity.searchOpt,MobileCartHistoreSet.class);
			if (outer.activity.history != null) {
				outer.activity.adapter.setData(outer.activity.history.getRows());
				outer.activity.listView.setAdapter(outer.activity.adapter);
			} 
			// count is not updated here, so the next load-more compares against the count from
			// before this refresh.
			UnicomHistoryListActivity.onDataLoaded(outer.activity);
		}
	}
}
