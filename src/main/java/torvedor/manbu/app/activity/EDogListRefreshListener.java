package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class EDogListRefreshListener implements XListView.IXListViewListener {

    final EDogMainActivity activity;

    EDogListRefreshListener(EDogMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh and load-more each wait 2000 ms on delayHandler before their task runs.
     */
    @Override
    public final void onRefresh() {
        activity.delayHandler.postDelayed(new EDogRefreshTask(this), 2000L);
    }

    @Override
    public final void onLoadMore() {
        activity.delayHandler.postDelayed(new EDogLoadMoreTask(this), 2000L);
    }
}
