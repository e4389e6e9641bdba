/*
 * Sends the user from the report screen to login. It closes the dialog, resets the session tab to
 * 0 and opens LoginActivity through the activity's openActivity. It then sets
 * LoginActivity.loginInProgress and finishes the report screen.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;
import android.content.Intent;

import torvedor.manbu.cc.session.DeviceSession;

final class WebViewReportLoginListener implements DialogInterface.OnClickListener {
    WebViewReportLoginListener(final WebViewReportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        DeviceSession.setTab(0);
        activity.openActivity(intent);
        LoginActivity.loginInProgress = true;
        activity.finish();
    }

    final WebViewReportActivity activity;
}
