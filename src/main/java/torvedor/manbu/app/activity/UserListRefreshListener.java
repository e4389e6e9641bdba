/*
 * Answers the list's pull-to-refresh and load-more gestures by posting UserListRefreshTask or
 * UserListLoadMoreTask to uiHandler after a 2000 ms delay. Both tasks then run on that handler's
 * looper thread.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class UserListRefreshListener implements XListView.IXListViewListener {
    UserListRefreshListener(final userlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.uiHandler.postDelayed(new UserListRefreshTask(this), 2000L);
    }

    @Override
    public final void onLoadMore() {
        activity.uiHandler.postDelayed(new UserListLoadMoreTask(this), 2000L);
    }

    final userlistActivity activity;
}
