/*
 * Routes the two OBD data buttons to new screens through the activity's openActivity, using its
 * context. btn_obd_list opens SHX913SHX913ODBActivity and btn_obd_check opens ActivityOBDCheck;
 * other ids do nothing.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;

import torvedor.manbu.cc.R;

final class ObdDataClickListener implements View.OnClickListener {
	final ActivityOBDData activity;

	ObdDataClickListener(ActivityOBDData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		default:
			break;
		case R.id.btn_obd_list:
			intent = new Intent(this.activity.context,
					SHX913SHX913ODBActivity.class);
			this.activity.openActivity(intent);
			break;
		case R.id.btn_obd_check:
			intent = new Intent(this.activity.context,
					ActivityOBDCheck.class);
			// As the last case, this one needs no break.
			this.activity.openActivity(intent);
		}
	}
}
