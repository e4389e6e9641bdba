/*
 * Sets button backgrounds according to whether the map helper reports satellite mode, and does
 * nothing when there is no helper. The refresh button gets the same resource either way. The
 * settings button uses settings_ac only when not in satellite mode.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import torvedor.manbu.cc.R;

final class SettingsButtonClickListener implements View.OnClickListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	SettingsButtonClickListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dataHelper != null) {
			
			if (!activity.dataHelper.isSatelliteMode()) {
				activity.refreshButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.settingsButton.setBackgroundResource(R.drawable.settings_ac);
			} else {
				activity.refreshButton.setBackgroundResource(R.drawable.refresh_normal);
				activity.settingsButton.setBackgroundResource(R.drawable.settings_normal);
			}
		}
	}

}
