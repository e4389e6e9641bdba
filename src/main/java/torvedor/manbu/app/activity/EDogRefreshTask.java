/*
 * Repeats the first e-dog search, 20 rows from page 1, when the user pulls to refresh, and puts
 * the rows into the existing edogAdapter. pageCount is left unchanged, so the list goes back to 20
 * rows while pageCount keeps its raised value; for example, with pageCount 2 the next load-more
 * asks for 60 rows.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class EDogRefreshTask implements Runnable {

    final EDogListRefreshListener listener;

    EDogRefreshTask(EDogListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.params.clear();
        EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
        opt.setLoginname(DeviceSession.loginName);
        opt.setPageIndex(1);
        opt.setPageSize(20);

        if(DeviceSession.selectedAccount != null) {
            opt.setName(DeviceSession.selectedAccount.getLoginName());
        }

        listener.activity.params.put("Opt", opt);
        listener.activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", opt, EDOGDDataSet.class);
        if (listener.activity.edogDataSet != null) {
            // edogAdapter must already exist here, which the handler's what 1 message sets up.
            listener.activity.edogAdapter.setData(listener.activity.edogDataSet.getRows());
            listener.activity.edogListView.setAdapter(listener.activity.edogAdapter);
        }
        // endListLoad runs whether or not the search returned data.
        EDogMainActivity.endListLoad(listener.activity);
    }
}
