/*
 * Opens an InputDialog when the view is clicked, passing the activity's callback so the dialog can
 * report the entered text.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.dialog.InputDialog;

final class UserSearchClickListener implements View.OnClickListener {

    UserSearchClickListener(final userlistActivity userlistActivity) {
        this.activity = userlistActivity;
    }

    public final void onClick(View v) {
        InputDialog dialog = new InputDialog(activity, activity.callback);
        dialog.show();
    }

    final userlistActivity activity;
}
