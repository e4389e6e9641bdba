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

public class ListenSettingDialog extends Dialog {
	Context context;
	EditText numberInput;

	private Button submitButton;

	private ImageView closeButton;
	private TextView titleView;
	private Button cancelButton;
	
	public ListenSettingDialog(Context context,String command) {
		super(context, R.style.dialog2);

		this.context = context;
		this.command = command;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_listen_setting);

		// 从xml解定布局
		numberInput = (EditText) findViewById(R.id.number_input);
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(submitClickListener);
		
		titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText(context.getResources().getString(R.string.listen_set));
		
		cancelButton = (Button) findViewById(R.id.cancel_btn);

		cancelButton.setOnClickListener(new ListenCancelClickListener(this));
		
		closeButton = (ImageView) findViewById(R.id.close_btn);

		closeButton.setOnClickListener(new ListenCloseClickListener(this));
		
		new ListenDetailTask(this).execute();
	}
	
	Map<String,String> params = new HashMap<String,String>();
	String command = "";
	private Handler handler = new ListenHandler(this);

	private View.OnClickListener submitClickListener = new ListenSubmitClickListener(this);
	
}
