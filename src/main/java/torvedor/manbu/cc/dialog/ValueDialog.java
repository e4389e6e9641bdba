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
 * Single-value input dialog titled with thaw_time. method names the endpoint to call.
 */
public final class ValueDialog extends Dialog {
	Map<String, String> params = new HashMap<String, String>();
	Context context;
	String method;

	/**
	 * Its text is sent as the "value" parameter, whatever method is set.
	 */
	EditText valueInput;
	private Button submitButton;
	private TextView titleText;
	private ImageView closeImage;
	private Button cancelButton;
	private Handler handler = new ValueDialogHandler(this);
	private View.OnClickListener clickListener = new ValueSubmitListener(this);

	public ValueDialog(Context context, String method) {
		super(context, R.style.loading_dialog);
		this.context = context;
		this.method = method;
	}

	/**
	 * Cancel and the close icon only dismiss. The submit button starts ValueSubmitTask.
	 */
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_value);

		valueInput = (EditText) findViewById(R.id.et_value_input);
		submitButton = (Button) findViewById(R.id.btn_value_submit);
		submitButton.setOnClickListener(clickListener);
		titleText = (TextView) 
				findViewById(R.id.devicedetail_alertdlg_title);
		titleText.setText(context.getString(R.string.thaw_time));
		cancelButton = (Button) findViewById(R.id.wallset_cancel);
		cancelButton.setOnClickListener(new ValueCancelListener(this));
		closeImage = (ImageView) 
				findViewById(R.id.devicedetai_alertdlg_close);
		closeImage.setOnClickListener(new ValueCloseListener(this));
	}
}
