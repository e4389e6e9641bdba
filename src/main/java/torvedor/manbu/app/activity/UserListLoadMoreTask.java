package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.UserSearchOpt;
import torvedor.manbu.cc.entity.UserSet;

final  class UserListLoadMoreTask implements Runnable {
    UserListLoadMoreTask(UserListRefreshListener outer) {
        this.outer = outer;
    }

    public final void run() {
        // Load-more widens one request rather than fetching the next page. For example, with
        // pageSize 10, pageCount going from 2 to 3 raises the request from 20 to 30 rows.
        outer.activity.pageCount = outer.activity.pageCount + 1;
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
            outer.activity.adapter.notifyDataSetChanged();
            outer.activity.listView.setAdapter(outer.activity.adapter);
        }
        userlistActivity.refreshList(outer.activity);
    }

    final UserListRefreshListener outer;
}
