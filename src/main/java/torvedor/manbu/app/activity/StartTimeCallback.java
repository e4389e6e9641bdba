package torvedor.manbu.app.activity;

/** The start picker's time becomes the history span's start; then the end picker asks. */
final class StartTimeCallback implements DateTimePicker.Callback {
	final CopyOfgaodeMapActivity1 activity;

	StartTimeCallback(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(String time) {
		activity.earlierTimeView.setText(activity.earlierTime = time);
		activity.endPicker.show();
	}
}
