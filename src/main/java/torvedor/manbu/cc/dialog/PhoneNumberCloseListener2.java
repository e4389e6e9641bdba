package torvedor.manbu.cc.dialog;

import android.view.View;

final class PhoneNumberCloseListener2 implements View.OnClickListener {
	final CenterNumberDialog dialog;

	PhoneNumberCloseListener2(CenterNumberDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
