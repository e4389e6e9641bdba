/*
 * Subclasses pass a command name, a flag and two texts to the constructor. onCreate picks the
 * layout from that flag and routes the submit, cancel and close buttons to the one onClick.
 * Submitting runs the request in an AsyncTask that rebuilds the shared params map each time.
 * Whether the reply is empty decides between the success and error toast.
 */
package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Base of the menu dialogs that send one command for the current device: {Serialnumber, value} from
 * layout dialog_value (text = the input's hint), or {Serialnumber} after a confirmation in
 * dialog_confirm (text = the message).
 */
class CommandDialog extends Dialog implements View.OnClickListener {
	Context context;
	EditText valueInput;
	/**
	 * Reused across submits. It is cleared at the start of each request, so only the keys of the
	 * current send go out.
	 */
	Map<String, String> params = new HashMap<String, String>();
	String command;
	/**
	 * Decides the layout, whether valueInput exists (it stays null when false) and whether "value"
	 * is sent.
	 */
	private final boolean withValue;
	private final String title, text;

	CommandDialog(Context context, String command, boolean withValue, String title, String text) {
		super(context, R.style.loading_dialog);
		this.context = context;
		this.command = command;
		this.withValue = withValue;
		this.title = title;
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(withValue ? R.layout.dialog_value : R.layout.dialog_confirm);
		((TextView) findViewById(R.id.devicedetail_alertdlg_title)).setText(title);
		if (withValue) {
			valueInput = (EditText) findViewById(R.id.et_value_input);
			valueInput.setHint(text);
		} else
			((TextView) findViewById(R.id.tv_dialog_message)).setText(text);
		// The submit id depends on the layout: btn_value_submit in dialog_value, btn_dialog_ok in
		// dialog_confirm. Both layouts must also contain wallset_cancel and
		// devicedetai_alertdlg_close.
		findViewById(withValue ? R.id.btn_value_submit : R.id.btn_dialog_ok).setOnClickListener(this);
		findViewById(R.id.wallset_cancel).setOnClickListener(this);
		findViewById(R.id.devicedetai_alertdlg_close).setOnClickListener(this);
	}

	/** Cancel and close dismiss; submit sends the command and dismisses on a reply (empty reply: error, stays open). */
	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.btn_value_submit && v.getId() != R.id.btn_dialog_ok) {
			dismiss();
			return;
		}
		new AsyncTask<Object, Object, String>() {
			@Override
			protected String doInBackground(Object... args) {
				params.clear();
				params.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
				// The text is sent as typed, even when empty. Example: typing 5 in AbDialog sends
				// {Serialnumber: serial, value: "5"}.
				if (withValue)
					params.put("value", valueInput.getText().toString());
				// The reply string goes to onPostExecute, which runs on the UI thread.
				return ApiClient.request(command, params);
			}

			@Override
			protected void onPostExecute(String reply) {
				// A null or "" reply counts as failure, and any other text counts as success
				// without its content being checked. Example: "OK" gives the success toast and
				// closes the dialog.
				boolean done = !TextUtils.isEmpty(reply);
				Toast.makeText(context, context.getString(done ? R.string.set_success : R.string.set_error),
						Toast.LENGTH_LONG).show();
				if (done)
					dismiss();
			}
		}.execute();
	}
}
