/*
 * Opens the account screen for a tapped user row. The row's User is stored in
 * DeviceSession.selectedAccount before the account activity starts, so the session already holds
 * the choice. The intent is launched through the list activity, reached via the handler that
 * created this listener.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.User;

final class UserItemClickListener implements AdapterView.OnItemClickListener {

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's header row takes position 0
        User user = (User) parent.getItemAtPosition(position);
        DeviceSession.selectedAccount = user;
        Intent intent = new Intent(outer.activity.getApplicationContext(), account.class);
        outer.activity.openActivity(intent);
    }

    UserItemClickListener(UserListHandler handler) {
        outer = handler;
    }

    final UserListHandler outer;
}
