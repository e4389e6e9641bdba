/*
 * Pull-to-refresh and load-more callbacks for the SHX913 list. Each posts its task to
 * activity.handler with a 2000 ms delay instead of running it at once.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class SHX913RefreshListener implements XListView.IXListViewListener {

	final SHX913SHX913ODBActivity activity;
	
	SHX913RefreshListener(SHX913SHX913ODBActivity shx913ODBActivity) {
		activity = shx913ODBActivity;
	}
	
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new SHX913RefreshTask(this), 2000);
	}
	
	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new SHX913LoadMoreTask(this), 2000);

	}
}
