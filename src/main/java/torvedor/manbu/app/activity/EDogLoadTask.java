package torvedor.manbu.app.activity;

import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class EDogLoadTask implements Runnable {
    final EDogMainActivity activity;

    EDogLoadTask(EDogMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Initial search for page 1 with 20 rows; the list is built in the handler on message 1.
     */
    @Override
    public final void run() {
        EDOGDDataSet p;
        activity.params.clear();
        EDOGDataSearchOpt p1 = new EDOGDataSearchOpt();
        p1.setPageIndex(1);
        p1.setLoginname(DeviceSession.loginName);
        p1.setPageSize(20);

        if(DeviceSession.selectedAccount != null) {
            p1.setName(DeviceSession.selectedAccount.getLoginName());
        }
        activity.params.put("Opt", p1);
        p = ApiClient.request("SearchEDOGData", "Opt", p1,
                EDOGDDataSet.class);
        activity.edogDataSet = p;
        // No message is sent on a null result, so this path never sets up the list.
        if (activity.edogDataSet != null) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
