package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {

    /**
     * Any message, whatever its what, opens login and finishes the welcome screen.
     */
    public final void handleMessage(Message msg) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.openActivity(intent);
        activity.finish();
    }

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }
    
    final WelcomeActivity activity;
}
