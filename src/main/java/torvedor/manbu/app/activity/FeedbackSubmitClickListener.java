package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener(FeedbackActivity feedbackactivity) {
		activity = feedbackactivity;
	}

	@Override
	public final void onClick(View view) {
		String s = activity.contentEdit.getText().toString().trim();
		String s1 = activity.contactEdit.getText().toString().trim();
		// Content is trimmed before the check, so whitespace-only text is rejected with a toast;
		// an empty contact is allowed.
		if (s.equals("")) {
			Toast.makeText(activity, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
			return;
		} else {
			(new FeedbackSubmitTask(activity, activity, s, s1))
					.execute(new Object[] { "" });
			return;
		}
	}
}
