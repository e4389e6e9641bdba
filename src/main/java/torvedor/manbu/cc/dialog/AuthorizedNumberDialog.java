/*
 * Dialog with five number inputs for SOS, authorized numbers 1-3 and wiretap. All five save
 * buttons share one AuthorizedNumberClickListener, and the close button gets
 * AuthorizedDialogCloseListener. onCreate also starts AuthorizedNumberDetailLoader, which fetches
 * the selected device off the UI thread and then stores the device and its SHX007 config in the
 * fields of this dialog. The handler turns the result codes it receives into toasts. It runs on
 * the looper of the thread that builds the dialog.
 */
package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.SHX007Device_Config;

/** SHX007 numbers: SOS, authorized 1-3 and wiretap, each row saved by its own button. */
public class AuthorizedNumberDialog extends Dialog {
	Context context;
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Both device and config stay null until AuthorizedNumberDetailLoader finishes.
	 */
	Device device;
	SHX007Device_Config config;
	EditText sosNumberInput, phoneNumber1Input, phoneNumber2Input, phoneNumber3Input, wiretapNumberInput;

	/** AuthorizedNumberClickListener's codes 0-9: even = empty reply (failed), odd = done; stays open for the other rows. */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(context, context.getString(msg.what % 2 == 0 ? R.string.set_error : R.string.set_success),
					Toast.LENGTH_LONG).show();
		}
	};

	public AuthorizedNumberDialog(Context context) {
		// Uses the loading_dialog style instead of the default dialog theme.
		super(context, R.style.loading_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_authorized_number);
		sosNumberInput = (EditText) findViewById(R.id.et_auth_sos);
		phoneNumber1Input = (EditText) findViewById(R.id.et_auth_phone1);
		phoneNumber2Input = (EditText) findViewById(R.id.et_auth_phone2);
		phoneNumber3Input = (EditText) findViewById(R.id.et_auth_phone3);
		wiretapNumberInput = (EditText) findViewById(R.id.et_auth_wiretap);
		// A single listener instance, holding this dialog, serves all five save buttons.
		View.OnClickListener saveListener = new AuthorizedNumberClickListener(this);
		for (int id : new int[] { R.id.devicedetail_save1, R.id.devicedetail_save2, R.id.devicedetail_save3,
				R.id.devicedetail_save4, R.id.devicedetail_save5 })
			findViewById(id).setOnClickListener(saveListener);
		findViewById(R.id.devicedetai_alertdlg_close).setOnClickListener(new AuthorizedDialogCloseListener(this));
		// Starts after the inputs are found, and runs again each time onCreate runs.
		new AuthorizedNumberDetailLoader(this).execute();
	}
}
