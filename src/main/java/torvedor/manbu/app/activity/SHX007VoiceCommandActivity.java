/*
 * Screen with a command text field and a send button whose click handling is delegated to
 * SHX007VoiceSendListener, which is given this activity.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 语音指令设置
 */
public class SHX007VoiceCommandActivity extends BaseActivity{

	/**
	 * Both fields are package-private, so classes in this package, such as the listener built with
	 * this activity, can reach them.
	 */
	EditText commandInput;
	Button sendButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shx007_voice);
		commandInput = (EditText)findViewById(R.id.input_command);
		sendButton = (Button)findViewById(R.id.btn_send_command);
		// The listener is attached only after both views are found, so it is never set on a null
		// button.
		sendButton.setOnClickListener(new SHX007VoiceSendListener(this));
		AppManager.getInstance().addActivity(this);
	}

	
}
