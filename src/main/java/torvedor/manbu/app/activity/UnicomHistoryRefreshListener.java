/*
 * Refresh and load-more callbacks for the history list. Each posts its task to activity.handler
 * after 2000 ms.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class UnicomHistoryRefreshListener implements XListView.IXListViewListener {
	
	final UnicomHistoryListActivity activity;
	
	UnicomHistoryRefreshListener(UnicomHistoryListActivity unicomHistoryListActivity) {
		activity = unicomHistoryListActivity;
	}
	
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new UnicomHistoryRefreshTask(this), 2000);
	}
	
	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new UnicomHistoryLoadMoreTask(this), 2000);

	}
}
