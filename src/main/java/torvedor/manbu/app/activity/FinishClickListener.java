/*
 * Closes the feedback record screen when its view is clicked, returning to whatever activity lies
 * beneath it.
 */
package torvedor.manbu.app.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final FeedbackRecordActivity activity;

	FinishClickListener(FeedbackRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
