package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.SSHX008_Config;

/**
 * Edits four SOS numbers. device and sosConfig stay null until SosNumberConfigLoader finishes.
 */
public final class SosNumberDialog extends Dialog {
	private Button cancelButton;
	private Button okButton;
	private ImageView closeImage;
	public Device device;
	public SSHX008_Config sosConfig;
	EditText phoneNumber1Input;
	EditText phoneNumber2Input;
	EditText phoneNumber3Input;
	EditText phoneNumber4Input;
	private View.OnClickListener clickListener = new SosNumberClickListener(this);
	Context context;
	Handler handler = new SosNumberHandler(this);

	public SosNumberDialog(Context context) {
		super(context, R.style.loading_dialog);
		this.context = context;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sos_number);

		// By id, wallset_cancel is the button that dismisses and close is the one that submits.
		// See SosNumberClickListener.
		cancelButton = (Button) findViewById(R.id.wallset_cancel);
		okButton = (Button) findViewById(R.id.close);
		phoneNumber1Input = (EditText) 
				findViewById(R.id.devicedetail_phonenumber1_input);
		phoneNumber2Input = (EditText) 
				findViewById(R.id.devicedetail_phonenumber2_input);
		phoneNumber3Input = (EditText) 
				findViewById(R.id.devicedetail_phonenumber3_input);
		phoneNumber4Input = (EditText) 
				findViewById(R.id.devicedetail_phonenumber4_input);
		closeImage = (ImageView) 
				findViewById(R.id.devicedetai_alertdlg_close);
		closeImage.setOnClickListener(new SosNumberCloseListener(this));

		// Both buttons share one listener, which branches on the view id.
		cancelButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
		// Started on every onCreate, so device and sosConfig are refreshed each time the dialog is
		// built.
		new SosNumberConfigLoader(this).execute();
	}
}
