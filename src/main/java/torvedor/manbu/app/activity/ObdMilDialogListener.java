/*
 * Confirm listener for the time picker dialog. It copies the picker's selected text into startTime
 * or endTime, chosen by the button id given at construction, and shows it in the matching view.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

import torvedor.manbu.cc.R;

final class ObdMilDialogListener implements DialogInterface.OnClickListener {
	final ActivityOBDMilList activity;
	private final int buttonId;

	ObdMilDialogListener(ActivityOBDMilList activity,
			int buttonId) {
		this.activity = activity;
		this.buttonId = buttonId;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// A buttonId that matches neither time field leaves both times and views unchanged.
		if (this.buttonId == R.id.obdmil_starttime_value)
			this.activity.startTimeView.setText(this.activity.startTime = this.activity.picker
					.getSelectedText());
		else if (this.buttonId == R.id.obdmil_endtime_value)
			this.activity.endTimeView.setText(this.activity.endTime = this.activity.picker
					.getSelectedText());
	}
}
