package torvedor.manbu.cc.dialog;

import android.view.View;

final class IntervalCloseClickListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalCloseClickListener(IntervalSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
