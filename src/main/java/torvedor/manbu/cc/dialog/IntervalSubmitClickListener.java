package torvedor.manbu.cc.dialog;

import android.view.View;

final class IntervalSubmitClickListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalSubmitClickListener(IntervalSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		new IntervalSubmitTask(dialog).execute();
	}
}
