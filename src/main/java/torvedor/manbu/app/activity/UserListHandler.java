/*
 * Sets up the user list once a load has stored a page in userSet. Each message first closes the
 * progress dialog if it is showing. If rows arrived, it binds the list view, its empty-state view,
 * the refresh listener, a fresh adapter over the rows and a click listener that opens the account
 * screen.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.UserListAdapter;

final class UserListHandler extends Handler {
    UserListHandler(final userlistActivity userlistActivity) {
        this.activity = userlistActivity;
    }

    public final void handleMessage(Message msg) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // A null userSet, as after a failed request, leaves the list unbound with only the dialog
        // closed.
        if (activity.userSet != null) {
            activity.listView = (torvedor.manbu.cc.view.XListView) activity.findViewById(R.id.users_list);
            View view = activity.findViewById(R.id.no_user);
            activity.listView.setEmptyView(view);
            activity.listView.setXListViewListener(activity.listViewListener);
            activity.listView.initList();
            activity.adapter = new UserListAdapter(activity);
            activity.adapter.setData(activity.userSet.getRows());
            activity.listView.setAdapter(activity.adapter);
            activity.listView.setOnItemClickListener(new UserItemClickListener(this));
        }
        super.handleMessage(msg);
    }

    final userlistActivity activity;
}
