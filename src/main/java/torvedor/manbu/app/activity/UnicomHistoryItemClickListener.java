/*
 * Item click listener that UnicomHistoryLoadHandler installs on the history list. Taps reach
 * onItemClick, which takes no action.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.AdapterView;

final class UnicomHistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final UnicomHistoryListActivity activity;
	
	UnicomHistoryItemClickListener(UnicomHistoryListActivity unicomHistoryListActivity) {
		activity = unicomHistoryListActivity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
