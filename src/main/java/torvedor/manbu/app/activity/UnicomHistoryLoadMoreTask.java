/*
 * Loads more history by widening the page instead of moving to the next one. startPage is
 * incremented and the page size becomes pageSize times startPage, so the same page index covers
 * every row loaded so far. The reply replaces the adapter's data, and a toast reports when the row
 * count did not grow.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.net.api.ApiClient;

final class UnicomHistoryLoadMoreTask implements Runnable {
	
	final UnicomHistoryRefreshListener outer;
	
	UnicomHistoryLoadMoreTask(UnicomHistoryRefreshListener unicomHistoryRefreshListener) {
		outer = unicomHistoryRefreshListener;
	}
	
	public final void run() {
		if (outer.activity.device != null) {
			// startPage grows before the request, even if the request then fails, so the next load
			// asks for a larger page still.
			outer.activity.startPage = outer.activity.startPage+1;
			// searchOpt is kept on the activity and replaces the one from the previous load or
			// refresh.
			outer.activity.searchOpt = new MobileCartHistoreSearchOpt();
			outer.activity.searchOpt.setPhoneNum(outer.activity.device.getTelPhoneNum());
			outer.activity.searchOpt.setPageIndex(outer.activity.currentPage);
			// For example, with pageSize 10 and startPage going from 1 to 2, this requests 20 rows
			// at page index currentPage.
			outer.activity.searchOpt.setPageSize(outer.activity.pageSize*outer.activity.startPage);
			outer.activity.history = ApiClient.request("SearchEUnicomHistory", "opt", outer.activity.searchOpt, MobileCartHistoreSet.class);
			if (outer.activity.history != null) {
				outer.activity.adapter.setData(outer.activity.history.getRows());
				outer.activity.adapter.notifyDataSetChanged();
				outer.activity.listView.setAdapter(outer.activity.adapter);
				if (outer.activity.history.getRows() != null) {
					// The no-more-data toast shows only when the row count equals the stored
					// count, the rows shown before.
					if (outer.activity.count==outer.activity.history.getRows().size()) {
						String alertMsg = outer.activity.getResources().getString(R.string.message_no_more_data_acquired);
		                Toast.makeText(outer.activity.getApplicationContext(), alertMsg, Toast.LENGTH_LONG).show();
					}
					// count keeps the latest row count, so the next load-more can detect an
					// unchanged result.
					outer.activity.count = outer.activity.history.getRows().size();
				}
			}
			// onDataLoaded runs after any reply, but not when there is no device.
			UnicomHistoryListActivity.onDataLoaded(outer.activity);
		}
	}

}
