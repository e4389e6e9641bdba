package torvedor.manbu.app.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Sends the typed text as a voice command.
 */
class Shx007VoiceSendListener implements View.OnClickListener {
	Shx007VoiceSendListener(SHX007VoiceCommandActivity paramActivity) {
		this.activity = paramActivity;
	}

	public void onClick(View paramView) {
		String str = this.activity.commandInput.getText().toString();
		// Empty input only shows a hint toast and starts no task.
		if (!TextUtils.isEmpty(str)) {
			VoiceCommandTask task = new VoiceCommandTask(this.activity);
			task.execute(new String[] { str });
		} else {
			this.activity.showToast("请输入语音信息");
		}
	}

	final private SHX007VoiceCommandActivity activity;
}
