package torvedor.manbu.cc.dialog;

import android.view.View;

final class ListenSubmitClickListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenSubmitClickListener(ListenSettingDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		new ListenSubmitTask(dialog).execute();
	}
}
