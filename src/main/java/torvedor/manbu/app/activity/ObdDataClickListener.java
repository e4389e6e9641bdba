package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;

final class ObdDataClickListener implements View.OnClickListener {
	final ActivityOBDData activity;

	ObdDataClickListener(ActivityOBDData paramActivityOBDData) {
		this.activity = paramActivityOBDData;
	}

	/**
	 * Each of the two handled ids opens its own screen through the activity's launch; any other id
	 * creates no intent.
	 */
	@Override
	public final void onClick(View paramView) {
		Intent localIntent = null;
		switch (paramView.getId()) {
		default:
			break;
		case 2131492934:
			localIntent = new Intent(this.activity.context,
					SHX913SHX913ODBActivity.class);
			this.activity.openActivity(localIntent);
			break;
		case 2131492933:
			localIntent = new Intent(this.activity.context,
					ActivityOBDCheck.class);
			this.activity.openActivity(localIntent);
		}
	}
}
