package torvedor.manbu.app.activity;

import android.os.AsyncTask;

/** Waits (at most 10 s) for the first fix, keeps it as savedEndPoint, then searches the "items" keyword within 5 km of it. */
final class LoadPoiTask extends AsyncTask<Void, Void, Void> {
	final App_FoundListActivity activity;

	LoadPoiTask(App_FoundListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			for (int i = 0; i < 50 && !activity.locationReady; i++)
				Thread.sleep(200);
		} catch (InterruptedException e) {
		}
		App_FoundListActivity.savedEndPoint = activity.currentPoint;
		activity.search.poiSearchNearBy(activity.extras.get("items").toString(), activity.currentPoint, 5000);
		return null;
	}
}
