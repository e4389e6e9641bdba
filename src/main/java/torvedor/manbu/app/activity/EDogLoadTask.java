/*
 * Runs the first e-dog data search for the logged-in user, 20 rows from page 1, narrowed to the
 * selected account's login name when one is set. It then asks the handler to build the list.
 */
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

    @Override
    public final void run() {
        // params is cleared and refilled with the same options object, so after the run it holds
        // only this search.
        activity.params.clear();
        EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
        opt.setPageIndex(1);
        opt.setLoginname(DeviceSession.loginName);
        opt.setPageSize(20);

        if(DeviceSession.selectedAccount != null) {
            opt.setName(DeviceSession.selectedAccount.getLoginName());
        }
        activity.params.put("Opt", opt);
        activity.edogDataSet = ApiClient.request("SearchEDOGData", "Opt", opt,
                EDOGDDataSet.class);
        if (activity.edogDataSet != null) {
            // Message 1 is sent only for a non-null result, so when the request returns null this
            // task leaves the list unbuilt.
            activity.handler.sendEmptyMessage(1);
        }
    }
}
