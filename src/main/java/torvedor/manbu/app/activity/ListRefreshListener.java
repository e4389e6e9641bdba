/*
 * One object serves as the list listener and as the delayed task, so each gesture posts this same
 * object; run then calls loadRunnable directly on refreshHandler's thread, followed by
 * finishLoading.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

/**
 * Refresh and load-more both reload the list 2000 ms later on refreshHandler.
 */
final class ListRefreshListener implements XListView.IXListViewListener, Runnable {
	final DRS_DataListActivity activity;

	ListRefreshListener(DRS_DataListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Nothing removes a pending post, so two gestures within 2000 ms queue two runs.
		activity.refreshHandler.postDelayed(this, 2000L);
	}

	@Override
	public final void onLoadMore() {
		activity.refreshHandler.postDelayed(this, 2000L);
	}

	@Override
	public final void run() {
		activity.loadRunnable.run();
		activity.finishLoading();
	}
}
