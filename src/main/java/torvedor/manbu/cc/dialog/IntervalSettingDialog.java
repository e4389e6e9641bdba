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

public class IntervalSettingDialog extends Dialog {
	Context context;
	EditText intervalInput;

	private Button submitButton;

	private ImageView closeButton;
	private TextView titleView;
	private Button cancelButton;
	
	public IntervalSettingDialog(Context context,String command) {
		super(context, R.style.dialog2);

		this.context = context;
		this.command = command;
		
		new IntervalDetailTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_interval_setting);

		// 从xml解定布局
		intervalInput = (EditText) findViewById(R.id.interval_input);
		submitButton = (Button) findViewById(R.id.interval_submit_btn);
		submitButton.setOnClickListener(submitClickListener);
		
		titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText(context.getResources().getString(R.string.interval_set));
		
		cancelButton = (Button) findViewById(R.id.cancel_btn);

		cancelButton.setOnClickListener(new IntervalCancelClickListener(this));
		
		closeButton = (ImageView) findViewById(R.id.close_btn);

		closeButton.setOnClickListener(new IntervalCloseClickListener(this));
	}
	
	Map<String,String> params = new HashMap<String,String>();
	String command;
	private Handler handler = new IntervalHandler(this);

	private View.OnClickListener submitClickListener = new IntervalSubmitClickListener(this);
	
}
