package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {

    /**
     * Any message, whatever its what, opens login and finishes the welcome screen.
     */
    public final void handleMessage(Message msg) {
        // The end of the splash: onAnimationEnd closes the update checker and opens login (no animation calls it).
        activity.onAnimationEnd(null);
        activity.finish();
    }

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }
    
    final WelcomeActivity activity;
}
