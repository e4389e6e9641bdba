package torvedor.manbu.cc.dialog;

import android.view.View;

final class ListenCancelClickListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCancelClickListener(ListenSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
