/*
 * Sends a typed voice command from the SHX606 menu. The send button's listener and
 * VoiceCommandHandler both receive this activity. They share commandInput and the params map
 * through it, and showResult shows a reply as a toast.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 语音指令（SHX606 菜单）
 */
public class DeviceDetailSendVoiceCommandActivity extends BaseActivity {
	Map<String, String> params = new HashMap<String, String>();
	EditText commandInput;
	Handler handler = new VoiceCommandHandler(this);

	static void showResult(DeviceDetailSendVoiceCommandActivity a, String message) {
		a.showToast(message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shx007_voice);
		commandInput = (EditText) findViewById(R.id.input_command);
		findViewById(R.id.btn_send_command).setOnClickListener(new VoiceCommandClickListener(this));
		AppManager.getInstance().addActivity(this);
	}
}
