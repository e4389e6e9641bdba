/*
 * AMap calls it with the tips for the end field's text; it reaches the activity through the
 * watcher that created it.
 */
package torvedor.manbu.app.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;

import java.util.List;

import torvedor.manbu.cc.R;

/** Input tips for the end field: the tips become endInput's suggestions. */
final class NavEndTipsListener implements Inputtips.InputtipsListener {
	final NavEndInputWatcher watcher;

	NavEndTipsListener(NavEndInputWatcher watcher) {
		this.watcher = watcher;
	}

	public final void onGetInputtips(List<String> tips) {
		// Unlike the start field, the tips list is handed to the adapter directly rather than
		// copied.
		watcher.activity.endInput.setAdapter(new ArrayAdapter<String>(
				watcher.activity.getApplicationContext(), R.layout.listitemlayout, tips));
	}
}
