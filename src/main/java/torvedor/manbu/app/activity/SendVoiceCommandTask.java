/*
 * Sends the text typed on the voice command screen to the current device and reports whether the
 * server accepted it. The serial number and the command text go into the activity's shared params
 * map in the background. The reply string then decides which message showResult displays on the UI
 * thread.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class SendVoiceCommandTask extends AsyncTask {
    final DeviceDetailSendVoiceCommandActivity activity;

    SendVoiceCommandTask(DeviceDetailSendVoiceCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] args) {

        activity.params.clear();
        // DeviceSession.currentDevice must be set before the task runs, because it is dereferenced
        // without a check.
        activity.params.put("Serialnumber", DeviceSession.currentDevice
                .getSerialnumber());
        activity.params.put("CommandText", activity.commandInput.getText().toString());
        return ApiClient.request("SHX007SendSoundCommand", activity.params, String.class);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String s = (String) obj;
        // A null or empty reply counts as a failure; any other text counts as sent.
        if (TextUtils.isEmpty(s)) {
            DeviceDetailSendVoiceCommandActivity.showResult(activity,
                    activity.getStr(R.string.voice_send_fail));
            return;
        }
        DeviceDetailSendVoiceCommandActivity.showResult(activity,
                activity.getStr(R.string.voice_sent));
    }
}
