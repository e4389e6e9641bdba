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
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;

public class PhoneSettingDialog extends Dialog {
	Context context;
	EditText numberInput;

	private Button submitButton;

	private ImageView closeButton;
	private TextView titleView;
	private Button cancelButton;
	
	public PhoneSettingDialog(Context context,String command) {
		super(context, R.style.dialog2);

		this.context = context;
		this.command = command;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_phone_setting);

		// 从xml解定布局
		numberInput = (EditText) findViewById(R.id.phone_input);
		
		
		
		submitButton = (Button) findViewById(R.id.phone_submit_btn);
		submitButton.setOnClickListener(submitClickListener);
		
		titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText(context.getString(R.string.phone_number_set));
		
		cancelButton = (Button) findViewById(R.id.cancel_btn);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhoneSettingDialog.this.dismiss();
			}
		});
		
		closeButton = (ImageView) findViewById(R.id.close_btn);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhoneSettingDialog.this.dismiss();
			}
		});
		
	}
	
	Map<String,String> params = new HashMap<String,String>();
	String command;
	private Handler handler = new PhoneSettingHandler(this);

	private View.OnClickListener submitClickListener = new PhoneSettingSubmitListener(this);

	void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
	
}
