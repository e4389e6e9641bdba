/*
 * Click handler for the OBD MIL list screen. The search button starts an ObdMilListLoadTask, and
 * the start and end time fields each open the time picker for that field.
 */
package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

final class ObdMilClickListener implements View.OnClickListener {
	final ActivityOBDMilList activity;

	ObdMilClickListener(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.obdmil_search:
			// Search runs only once both startTime and endTime are set; otherwise the click is
			// ignored and no task is started.
			if ((this.activity.startTime == null)
					|| (this.activity.endTime == null))
				return;
			new ObdMilListLoadTask(this.activity)
					.execute(new Void[0]);
			return;
		// Both time-field clicks store their target id in selectedId before calling showTimePicker
		// with it.
		case R.id.obdmil_endtime_value:
			this.activity.selectedId = R.id.obdmil_endtime_value;
			ActivityOBDMilList.showTimePicker(this.activity,
					R.id.obdmil_endtime_value);
			return;
		case R.id.obdmil_starttime_value:
			this.activity.selectedId = R.id.obdmil_starttime_value;
			ActivityOBDMilList.showTimePicker(this.activity,
					R.id.obdmil_starttime_value);
			return;
		}
	}
}
