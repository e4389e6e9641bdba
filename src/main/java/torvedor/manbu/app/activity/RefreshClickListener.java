/*
 * A click only stops the activity's refresh timer; no refresh is triggered here.
 */
package torvedor.manbu.app.activity;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	RefreshClickListener(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.stopRefreshTimer();
	}

}
