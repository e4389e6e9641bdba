/*
 * Tab change listener for HomeActivity whose callback does nothing when the tab changes.
 */
package torvedor.manbu.app.activity;

import android.widget.TabHost;

final class TabChangeListener implements	TabHost.OnTabChangeListener {
	TabChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;

	@Override
	public final void onTabChanged(String tabId) {			
	}
}
