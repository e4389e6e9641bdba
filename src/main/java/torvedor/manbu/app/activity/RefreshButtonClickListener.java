/*
 * Sets the refresh and settings button backgrounds according to whether the map helper reports
 * normal mode. When there is no helper, nothing changes.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import torvedor.manbu.cc.R;

final class RefreshButtonClickListener implements View.OnClickListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	RefreshButtonClickListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dataHelper != null) {
			
			if (!activity.dataHelper.isNormalMode()) {
				activity.refreshButton.setBackgroundResource(R.drawable.refresh_selector);
				// The settings background is the same resource in both branches; only the refresh
				// button's background depends on the mode.
				activity.settingsButton.setBackgroundResource(R.drawable.settings_normal);
			} else {
				activity.refreshButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.settingsButton.setBackgroundResource(R.drawable.settings_normal);
			}
		}
	}

}
