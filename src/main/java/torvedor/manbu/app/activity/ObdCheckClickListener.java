package torvedor.manbu.app.activity;

import android.view.View;

final class ObdCheckClickListener implements View.OnClickListener {
	final ActivityOBDCheck activity;

	ObdCheckClickListener(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only the single handled id calls btn_return; clicks from other views are ignored.
		switch (view.getId()) {
		case 2131493365:
			this.activity.btn_return(view);
			break;
		default:
			break;
		}
	}
}
