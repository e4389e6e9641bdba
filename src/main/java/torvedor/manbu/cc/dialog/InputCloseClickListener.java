package torvedor.manbu.cc.dialog;

import android.view.View;

final class InputCloseClickListener implements View.OnClickListener {
	final InputDialog dialog;

	InputCloseClickListener(InputDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
