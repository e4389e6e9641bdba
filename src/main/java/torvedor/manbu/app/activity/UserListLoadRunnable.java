package torvedor.manbu.app.activity;

import android.os.Message;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.UserSearchOpt;

final class UserListLoadRunnable implements Runnable {
    UserListLoadRunnable(final userlistActivity userlistActivity) {
        this.activity = userlistActivity;
    }

    /**
     * Loads one page of users under the logged-in account, lower levels included. The handler is
     * signalled on a null result too, so it closes the progress dialog.
     */
    public final void run() {
        ApiClient.init();
        UserSearchOpt opt = new UserSearchOpt();
        opt.setParLoginName(DeviceSession.getLoginName());
        opt.setIncludLow(true);
        // Category 1 leaves the user type unset; any other value filters by it.
        if (activity.category != 1) opt.setUserType(activity.category);
        opt.setPageIndex(activity.pageIndex);
        opt.setPageSize(activity.pageSize);
        activity.userSet =  ApiClient.searchUsers(opt);
        activity.refreshHandler.sendMessage(new Message());
    }

    final userlistActivity activity;
}
