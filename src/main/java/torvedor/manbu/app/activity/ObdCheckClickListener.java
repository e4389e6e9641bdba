package torvedor.manbu.app.activity;

import android.view.View;

final class ObdCheckClickListener implements View.OnClickListener {
	final ActivityOBDCheck activity;

	ObdCheckClickListener(ActivityOBDCheck paramActivityOBDCheck) {
		this.activity = paramActivityOBDCheck;
	}

	@Override
	public final void onClick(View paramView) {
		// Only the single handled id calls btn_return; clicks from other views are ignored.
		switch (paramView.getId()) {
		case 2131493365:
			this.activity.btn_return(paramView);
			break;
		default:
			break;
		}
	}
}
