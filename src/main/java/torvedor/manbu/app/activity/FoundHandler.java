package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

/** Shows App_FoundListActivity.poiList (empty until PoiSearchListener has a result). */
final class FoundHandler extends Handler {
	final App_FoundListActivity activity;

	FoundHandler(App_FoundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.showPoiList();
	}
}
