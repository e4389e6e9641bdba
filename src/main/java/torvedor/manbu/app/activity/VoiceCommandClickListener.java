/*
 * Starts a new SendVoiceCommandTask on each click, because an AsyncTask instance can be executed
 * only once.
 */
package torvedor.manbu.app.activity;

import android.view.View;

final class VoiceCommandClickListener implements View.OnClickListener {
    final DeviceDetailSendVoiceCommandActivity activity;

    VoiceCommandClickListener(DeviceDetailSendVoiceCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SendVoiceCommandTask(activity).execute((new Void[]{}));
    }
}
