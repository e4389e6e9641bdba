package torvedor.manbu.cc.dialog;

import android.view.View;

import torvedor.manbu.cc.R;

final class TrackingIntervalClickListener implements View.OnClickListener {
	TrackingIntervalClickListener(TrackingIntervalDialog dialog) {
		this.dialog = dialog;
	}

	final TrackingIntervalDialog dialog;

	public final void onClick(View v) {
		// Both backgrounds are reset before the tapped one is highlighted, so only one button ever
		// looks selected.
		dialog.continuousTrackingButton.setBackgroundResource(R.drawable.tab_left_normal);
		dialog.timedUploadButton.setBackgroundResource(R.drawable.tab_right_normal);
		// Recorded before the switch, so even an unmatched id becomes the selection.
		dialog.selectedId = v.getId();
		switch (v.getId()) {
		case R.id.fragment_map_signle2:
			dialog.continuousTrackingButton
					.setBackgroundResource(R.drawable.rounded_shape_normal);
			break;
		case R.id.fragment_map_continuous2:
			dialog.timedUploadButton
					.setBackgroundResource(R.drawable.rounded_shape_ok);
			break;
		default:
			break;
		}
	}
}
