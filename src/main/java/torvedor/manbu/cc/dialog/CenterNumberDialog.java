package torvedor.manbu.cc.dialog;

import android.content.Context;
import android.os.Bundle;

import torvedor.manbu.cc.R;

/** PhoneSettingDialog for the TianQin center number, with its own cancel/close listeners and device load. */
public class CenterNumberDialog extends PhoneSettingDialog {

	public CenterNumberDialog(Context context, String command) {
		super(context, command);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.cancel_btn).setOnClickListener(new CenterNumberCancelListener(this));
		findViewById(R.id.close_btn).setOnClickListener(new CenterNumberCloseListener(this));
		new CenterNumberDetailTask(this).execute();
	}
}
