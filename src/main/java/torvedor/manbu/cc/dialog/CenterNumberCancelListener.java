/*
 * Click listener that only dismisses its CenterNumberDialog, which attaches it to cancel_btn.
 */
package torvedor.manbu.cc.dialog;

import android.view.View;

final class CenterNumberCancelListener implements View.OnClickListener {
	final CenterNumberDialog dialog;

	CenterNumberCancelListener(CenterNumberDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
