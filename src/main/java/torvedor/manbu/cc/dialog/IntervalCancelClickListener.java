package torvedor.manbu.cc.dialog;

import android.view.View;

final class IntervalCancelClickListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalCancelClickListener(IntervalSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
