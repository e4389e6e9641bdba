/*
 * Click listener that only dismisses its CenterNumberDialog, which attaches it to close_btn.
 */
package torvedor.manbu.cc.dialog;

import android.view.View;

final class CenterNumberCloseListener implements View.OnClickListener {
	final CenterNumberDialog dialog;

	CenterNumberCloseListener(CenterNumberDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
