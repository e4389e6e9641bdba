/*
 * Validates the feedback form on click and starts FeedbackSubmitTask only when the trimmed content
 * is non-empty; contact may be blank.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String content = activity.contentEdit.getText().toString().trim();
		String contact = activity.contactEdit.getText().toString().trim();
		// Whitespace-only content trims to "" and is rejected with a toast; the task itself
		// rereads the untrimmed fields.
		if (content.equals("")) {
			Toast.makeText(activity, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
			return;
		} else {
			(new FeedbackSubmitTask(activity, activity, content, contact))
					.execute(new Object[] { "" });
			return;
		}
	}
}
