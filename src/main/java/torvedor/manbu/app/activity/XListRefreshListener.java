/*
 * Bridges pull-to-refresh and load-more gestures to tasks posted on refreshHandler two seconds
 * later; each gesture posts a new task, so rapid gestures queue several.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView.IXListViewListener;

final class XListRefreshListener implements IXListViewListener
{
	final EDogMainActivity1 activity;
	
	XListRefreshListener(EDogMainActivity1 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.refreshHandler.postDelayed(new ListRefreshTask(this), 2000L);
	}

	@Override
	public final void onLoadMore()
	{
		activity.refreshHandler.postDelayed(new ListLoadMoreTask(this), 2000L);
	}
}
