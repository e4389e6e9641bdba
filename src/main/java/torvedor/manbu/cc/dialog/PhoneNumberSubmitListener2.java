package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneNumberSubmitListener2 implements View.OnClickListener {
	final PhoneSettingDialog dialog;

	PhoneNumberSubmitListener2(PhoneSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		new PhoneNumberSubmitTask2(dialog).execute();
	}

}
