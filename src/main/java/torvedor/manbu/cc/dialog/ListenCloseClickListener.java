package torvedor.manbu.cc.dialog;

import android.view.View;

final class ListenCloseClickListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCloseClickListener(ListenSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
