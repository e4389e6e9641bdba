package torvedor.manbu.app.activity;

/** The end picker's time becomes the history span's end. */
final class EndTimeCallback implements DateTimePicker.Callback {
	final CopyOfgaodeMapActivity1 activity;

	EndTimeCallback(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(String time) {
		activity.gpsTimeView.setText(activity.gpsTime = time);
	}
}
