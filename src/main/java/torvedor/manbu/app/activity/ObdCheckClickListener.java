/*
 * Click handler for the OBD check screen. Only the return button is acted on, and it forwards to
 * the activity's btn_return; other view ids are ignored.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

final class ObdCheckClickListener implements View.OnClickListener {
	final ActivityOBDCheck activity;

	ObdCheckClickListener(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_obdcheck_return:
			this.activity.btn_return(view);
			break;
		default:
			break;
		}
	}
}
