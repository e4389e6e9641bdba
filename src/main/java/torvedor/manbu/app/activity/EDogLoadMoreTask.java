package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class EDogLoadMoreTask implements Runnable {

    final EDogListRefreshListener listener;

    EDogLoadMoreTask(EDogListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The shared params map is cleared first, so keys from earlier searches do not carry over.
        listener.activity.params.clear();
        EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
        // Load more grows the one request from page 1: pageCount goes up and the page size
        // multiplies, for example 20 × 2 = 40 rows.
        listener.activity.pageCount++;
        opt.setPageIndex(1);
        opt.setPageSize(20 * listener.activity.pageCount);
        opt.setLoginname(DeviceSession.loginName);

        if(DeviceSession.selectedAccount != null) {
            opt.setName(DeviceSession.selectedAccount.getLoginName());
        }
        listener.activity.params.put("Opt", opt);
        listener.activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", opt, EDOGDDataSet.class);
        if (listener.activity.edogDataSet != null) {
            listener.activity.edogAdapter.setData(listener.activity.edogDataSet.getRows());
            listener.activity.edogListView.setAdapter(listener.activity.edogAdapter);
        }


        // This second update runs only when recentEdogDataSet is also loaded, and then it also notifies the
        // adapter.
        if(listener.activity.recentEdogDataSet != null && listener.activity.edogDataSet != null){
            listener.activity.edogAdapter.setData(listener.activity.edogDataSet.getRows());
            listener.activity.edogAdapter.notifyDataSetChanged();
            listener.activity.edogListView.setAdapter(listener.activity.edogAdapter);
            listener.activity.edogDataSet.getRows();
        }
        // endListLoad runs after every attempt.
        EDogMainActivity.endListLoad(listener.activity);
    }
}
