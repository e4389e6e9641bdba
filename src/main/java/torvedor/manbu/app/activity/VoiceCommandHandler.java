/*
 * Shows the outcome of a voice command through the activity's showResult: message 0 reports
 * failure and message 1 reports that the command was sent. These are the same two outcomes that
 * SendVoiceCommandTask shows directly in its onPostExecute.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.R;

final class VoiceCommandHandler extends Handler {
    final DeviceDetailSendVoiceCommandActivity activity;

    VoiceCommandHandler(DeviceDetailSendVoiceCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // what 0 and what 1 each show a different string resource through showResult; other codes
        // are ignored.
        switch (message.what) {
            case 0:
                DeviceDetailSendVoiceCommandActivity.showResult(activity,
                        activity.getStr(R.string.voice_send_fail));
                break;

            case 1:
                DeviceDetailSendVoiceCommandActivity.showResult(activity,
                        activity.getStr(R.string.voice_sent));
                break;
        }
    }
}
