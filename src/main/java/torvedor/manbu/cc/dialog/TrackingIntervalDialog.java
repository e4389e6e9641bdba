package torvedor.manbu.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;

/**
 * Chooses one of two interval endpoints by button and submits the typed value.
 */
public final class TrackingIntervalDialog extends Dialog {
	Context context;

	private Button submitButton;
	Button continuousTrackingButton;
	Button timedUploadButton;
	EditText valueInput;
	private TextView titleText;
	private Button cancelButton;
	private ImageView closeImage;
	/**
	 * View id of the chosen interval button. TrackingSubmitTask branches on it.
	 */
	int selectedId;
	Map<String, String> params = new HashMap<String, String>();

	private View.OnClickListener intervalListener = new TrackingIntervalClickListener(
			this);
	private View.OnClickListener submitListener = new TrackingSubmitListener(this);

	public TrackingIntervalDialog(Context context) {
		super(context, R.style.loading_dialog);
		this.context = context;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tracking_interval);

		submitButton = (Button) findViewById(R.id.btn_tracking_submit);
		// Defaults to the first button, so submitting without a tap uses the continuous-tracking
		// endpoint.
		selectedId = R.id.fragment_map_signle2;
		continuousTrackingButton = (Button) 
				findViewById(R.id.fragment_map_signle2);
		timedUploadButton = (Button) 
				findViewById(R.id.fragment_map_continuous2);
		// Highlights the first button to match the default selection.
		continuousTrackingButton.setBackgroundResource(R.drawable.rounded_shape_normal);
		continuousTrackingButton.setOnClickListener(intervalListener);
		timedUploadButton.setOnClickListener(intervalListener);
		valueInput = (EditText) findViewById(R.id.et_tracking_value);
		submitButton.setOnClickListener(submitListener);
		titleText = (TextView) 
				findViewById(R.id.devicedetail_alertdlg_title);
		titleText.setText(context.getResources().getString(R.string.upload_hz));
		cancelButton = (Button) findViewById(R.id.wallset_cancel);
		cancelButton.setOnClickListener(new TrackingCancelListener(this));
		closeImage = (ImageView) 
				findViewById(R.id.devicedetai_alertdlg_close);
		closeImage.setOnClickListener(new TrackingCloseListener(this));
	}
}
