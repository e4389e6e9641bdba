package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;

/**
 * Single-number input dialog. method names the endpoint that the submit task calls.
 */
public final class PhoneNumberDialog extends Dialog {
	Map<String, String> params = new HashMap<String, String>();
	Context context;
	/**
	 * Only "SHX007SetAuthorizedPhoneNumber" gets extra request fields. Any other method is sent
	 * with an empty map.
	 */
	String method;

	EditText phoneNumberInput;
	private Button submitButton;
	private TextView titleText;
	private ImageView closeImage;
	private Button cancelButton;
	private Handler handler = new PhoneNumberDialogHandler(this);
	private View.OnClickListener clickListener = new PhoneNumberSubmitListener(this);

	public PhoneNumberDialog(Context context, String method) {
		super(context, R.style.loading_dialog);
		this.context = context;
		this.method = method;
	}

	/**
	 * Cancel and the close icon both just dismiss. Only the submit button starts a request.
	 */
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_phonenumber);

		phoneNumberInput = (EditText) 
				findViewById(R.id.devicedetail_phonenumber_input);
		submitButton = (Button) 
				findViewById(R.id.devicedetail_phonenumber_submit);
		submitButton.setOnClickListener(clickListener);
		titleText = (TextView) 
				findViewById(R.id.devicedetail_alertdlg_title);
		titleText.setText(context.getString(R.string.input_phone));
		cancelButton = (Button) findViewById(R.id.wallset_cancel);
		cancelButton.setOnClickListener(new PhoneNumberCancelListener(this));
		closeImage = (ImageView) 
				findViewById(R.id.devicedetai_alertdlg_close);
		closeImage.setOnClickListener(new PhoneNumberCloseListener(this));
	}
}
