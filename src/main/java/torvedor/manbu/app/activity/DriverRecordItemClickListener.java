/*
 * Item click listener for the driver record list; it keeps the ActivityDriverRecord it serves in a
 * field for use by the callback.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.AdapterView;

final class DriverRecordItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDriverRecord activity;

	DriverRecordItemClickListener(
			ActivityDriverRecord activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
	}
}
