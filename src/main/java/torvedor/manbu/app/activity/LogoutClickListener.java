/*
 * Dialog button handler that logs out. It resets the device session state to 0, opens
 * LoginActivity, sets loginInProgress and finishes the current activity.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.content.Intent;

import torvedor.manbu.cc.session.DeviceSession;

/**
 * 退出重新登录
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
    
    final BaseActivity activity;

    LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity.context, LoginActivity.class);
        DeviceSession.setTab(0);
        activity.startActivity(intent);
        LoginActivity.loginInProgress = true;
        // Finishing this activity takes it off the back stack, so Back from the login screen does
        // not return here.
        activity.finish();
    }

}
