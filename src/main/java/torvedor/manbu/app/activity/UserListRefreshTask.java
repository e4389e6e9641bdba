package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.UserSearchOpt;
import torvedor.manbu.cc.entity.UserSet;

final  class UserListRefreshTask implements Runnable {
    UserListRefreshTask(UserListRefreshListener listener) {
        this.outer = listener;
    }

    /**
     * Re-queries from pageIndex with pageSize times pageCount rows, so a refresh keeps every page
     * already shown. For example, pageSize 10 and pageCount 3 ask for 30 rows.
     */
    public final void run() {
        ApiClient.init();
        outer.activity.searchOpt = new UserSearchOpt();
        outer.activity.searchOpt.setParLoginName(DeviceSession.getLoginName());
        outer.activity.searchOpt.setIncludLow(true);
        outer.activity.searchOpt.setPageIndex(outer.activity.pageIndex);
        if (outer.activity.category != 1)
            outer.activity.searchOpt.setUserType(outer.activity.category);
        outer.activity.searchOpt.setPageSize(outer.activity.pageSize * outer.activity.pageCount);
        // A failed request keeps the rows already shown, which the search filters.
        UserSet userSet = ApiClient.searchUsers(outer.activity.searchOpt);
        if (userSet != null) {
            outer.activity.userSet = userSet;
            outer.activity.adapter.setData(outer.activity.userSet.getRows());
            outer.activity.listView.setAdapter(outer.activity.adapter);
        }
        userlistActivity.refreshList(outer.activity);
    }

    final UserListRefreshListener outer;
}
