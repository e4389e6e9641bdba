package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.DeviceSelectListener;

public class InputDialog extends Dialog {

	EditText inputField;
	private Button cancelButton;
	private Button confirmButton;

	private ImageView closeButton;
	

	DeviceSelectListener selectListener = null;
	
	
	public InputDialog(Context context,DeviceSelectListener selectListener) {
		super(context, R.style.dialog2);
		
		this.selectListener = selectListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_imei);

		inputField = (EditText) findViewById(R.id.input);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		confirmButton = (Button) findViewById(R.id.confirm_btn);

		closeButton = (ImageView) findViewById(R.id.close_btn);
		closeButton.setOnClickListener(new InputCloseClickListener(this));

		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
	}

	private android.view.View.OnClickListener clickListener = new InputConfirmClickListener(this);

}
