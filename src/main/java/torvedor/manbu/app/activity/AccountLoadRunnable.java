package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class AccountLoadRunnable implements Runnable {
    AccountLoadRunnable(account act) {
        this.account = act;
    }

    public final void run() {
        ApiClient.init();
        account.userInfo = ApiClient.getUserInfo(DeviceSession.getSelectedLoginName());
        // The handler is signalled either way: it closes the progress dialog, and fills the views
        // only when user info arrived.
        account.handler.sendEmptyMessage(0);
    }

    final account account;
}
