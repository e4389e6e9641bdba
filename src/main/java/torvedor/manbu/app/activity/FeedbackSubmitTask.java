/*
 * Sends the activity's feedback object to the SaveFeedBack API off the main thread, showing a
 * blocking progress dialog meanwhile and a success or failure toast afterwards. onPreExecute fills
 * the shared feedback object on the UI thread, doInBackground sends it, and onPostExecute closes
 * the dialog and reports.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Date;
import java.util.UUID;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class FeedbackSubmitTask extends AsyncTask<Object, Object, Object> {
	final FeedbackActivity activity;
	private Context context;
	private String contact;
	private String content;
	private ProgressDialog progressDialog;

	public FeedbackSubmitTask(FeedbackActivity activity, Context context,
			String content, String contact) {
		super();
		this.activity = activity;
		this.context = context;
		this.content = content;
		this.contact = contact;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		// The request reads activity.feedback, so it depends on onPreExecute having populated it
		// first; the Object params are not used.
		return ApiClient.request("SaveFeedBack", "FeedBack", activity.feedback,
				String.class);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		if (progressDialog != null)
			progressDialog.dismiss();
		// Only a result whose string form is empty counts as failure; any other string shows the
		// success toast.
		if (TextUtils.isEmpty(String.valueOf(obj)))
			Toast.makeText(activity, R.string.feedback_fail, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, R.string.feedback_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.feedback_submitting));
		progressDialog.setCancelable(false);
		progressDialog.show();
		activity.feedback.setContact(activity.contactEdit.getText()
				.toString());
		activity.feedback.setContent(activity.contentEdit.getText().toString());
		if (DeviceSession.currentUser != null) {
			activity.feedback.setLoginName(DeviceSession.currentUser.getLoginName());
		}
		// Each submission gets a new random id and the current time, overwriting values from any
		// earlier submit of the same object.
		activity.feedback.setId(UUID.randomUUID());
		activity.feedback.setFeedBackDate(new Date());
	}
}
