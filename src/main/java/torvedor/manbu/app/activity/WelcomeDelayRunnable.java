/*
 * Holds the welcome screen for two seconds on the thread that runs it, then sends message 1 to the
 * activity's handler. An interrupt ends the wait early, but the message is still sent.
 */
package torvedor.manbu.app.activity;

final class WelcomeDelayRunnable implements Runnable {
    WelcomeDelayRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {

        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(1);
    }

    final WelcomeActivity activity;
}
