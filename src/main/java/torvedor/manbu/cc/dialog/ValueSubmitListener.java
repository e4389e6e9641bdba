package torvedor.manbu.cc.dialog;

import android.view.View;

final class ValueSubmitListener implements View.OnClickListener {
	ValueSubmitListener(ValueDialog dialog) {
		this.dialog = dialog;
	}

	final ValueDialog dialog;

	/**
	 * Each tap starts a new task, so repeated taps send repeated requests.
	 */
	public final void onClick(View v) {
		new ValueSubmitTask(dialog).execute();
	}
}
