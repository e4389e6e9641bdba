/*
 * Send-button handler that starts a voice-command request with the typed text, or asks for input
 * when the field is empty.
 */
package torvedor.manbu.app.activity;

import android.text.TextUtils;
import android.view.View;

class SHX007VoiceSendListener implements View.OnClickListener {
	SHX007VoiceSendListener(SHX007VoiceCommandActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String command = this.activity.commandInput.getText().toString();
		if (!TextUtils.isEmpty(command)) {
			// A new task is created for each click, since an AsyncTask instance can execute only
			// once.
			VoiceCommandTask task = new VoiceCommandTask(this.activity);
			task.execute(new String[] { command });
		} else {
			this.activity.showToast("请输入语音信息");
		}
	}

	final private SHX007VoiceCommandActivity activity;
}
