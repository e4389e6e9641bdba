package torvedor.manbu.app.activity;

import android.view.View;

import torvedor.manbu.cc.R;

/**
 * The playback popup's buttons: OK closes it and plays the track between the two typed times,
 * reset puts back the default span (initTimeFields: the GPS time and five hours before), cancel
 * closes it.
 */
final class PlaybackPopupClickListener implements View.OnClickListener {
	final CopyOfgaodeMapActivity activity;

	PlaybackPopupClickListener(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.reset_timefiled) {
			activity.startTimeEdit.setText(activity.startTime);
			activity.endTimeEdit.setText(activity.endTime);
			return;
		}
		activity.popupWindow.dismiss();
		if (v.getId() == R.id.select_time_ok)
			activity.loadWithProgress(activity.startTimeEdit.getText().toString(),
					activity.endTimeEdit.getText().toString());
	}
}
