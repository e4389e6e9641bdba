/*
 * Opens the feedback history screen when its view is clicked, asking Android to clear activities
 * above an existing instance of it.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;

final class FeedbackRecordOpenListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackRecordOpenListener(FeedbackActivity feedbackactivity) {
		activity = feedbackactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// setFlags replaces any flags already set.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, FeedbackRecordActivity.class);
		activity.openActivity(intent);
	}
}
