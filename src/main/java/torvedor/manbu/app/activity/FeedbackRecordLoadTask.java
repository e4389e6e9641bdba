/*
 * Fetches the feedback list for DeviceSession's login name on a worker thread and turns each entry
 * into one text row in the activity's listView.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.common.DateUtil;
import torvedor.manbu.cc.entity.FeedBack;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** Loads the logged-in user's feedback in the background, then lists it (newest first, as the server sends it). */
final class FeedbackRecordLoadTask extends AsyncTask<Object, Object, List<FeedBack>> {
	final FeedbackRecordActivity activity;

	FeedbackRecordLoadTask(FeedbackRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final List<FeedBack> doInBackground(Object... params) {
		// Runs off the main thread; its result, possibly null, goes to onPostExecute on the main
		// thread.
		return ApiClient.requestList("SearchFeedBack", "LoginName", DeviceSession.getLoginName(), FeedBack.class);
	}

	@Override
	protected final void onPostExecute(List<FeedBack> records) {
		List<String> rows = new ArrayList<String>();
		// A null result still installs an adapter, here with no rows.
		if (records != null)
			for (FeedBack f : records)
				rows.add(f.getContent() + "\n" + f.getContact() + "  " + DateUtil.format(f.getFeedBackDate()));
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
	}
}
