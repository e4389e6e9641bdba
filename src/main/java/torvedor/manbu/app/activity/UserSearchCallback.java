/*
 * Filters the loaded users by name. Each entered string keeps the rows whose username contains it,
 * case-sensitively, and hands them to the list adapter. With no rows loaded it returns without
 * touching the adapter.
 */
package torvedor.manbu.app.activity;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.common.DeviceSelectListener;
import torvedor.manbu.cc.entity.User;

final class UserSearchCallback implements DeviceSelectListener {

    UserSearchCallback(final userlistActivity userlistActivity) {
        this.activity = userlistActivity;
        users = new ArrayList<User>();
    }

    @Override
    public final void onSelect(String s) {
        if (activity.userSet == null || activity.userSet.getRows() == null || activity.userSet.getRows().size() <= 0)
            return;
        // The same list object is cleared and refilled each time, and the adapter holds that
        // instance. An empty string keeps every row.
        users.clear();
        for (User user : activity.userSet.getRows()) {
            if (user.getUsername().contains(s))
                users.add(user);
        }

        activity.adapter.setData(users);
        activity.adapter.notifyDataSetChanged();
    }

    public List<User> users;
    final userlistActivity activity;
}
