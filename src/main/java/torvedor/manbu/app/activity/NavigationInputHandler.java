/*
 * Drives the two-step place lookup on the UI thread. Message 2000 starts the end-field search and
 * leaves the progress dialog up. 2001 or 2004 then ends the lookup and dismisses it. On 2001 the
 * first hit on page 1 of each search becomes a route to GaodeMapLocationActivity.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

import torvedor.manbu.cc.util.MessageUtil;

/** 2000: the start is found, search the end; 2001: route between the first hits; 2004: the error text. */
final class NavigationInputHandler extends Handler {
	final ActivityAmapNavigationInput activity;

	NavigationInputHandler(ActivityAmapNavigationInput activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Returning here keeps the progress dialog showing while the second search runs.
		if (msg.what == 2000) {
			activity.search(activity.endInput, false);
			return;
		}
		// Every code except 2000 dismisses the dialog, including codes that match no branch below.
		activity.progressDialog.dismiss();
		if (msg.what == 2004) {
			MessageUtil.showToast(activity.getApplicationContext(), (String) msg.obj);
		} else if (msg.what == 2001) {
			try {
				List<PoiItem> from = activity.firstPoiResult.getPage(1), to = activity.secondPoiResult.getPage(1);
				if (from.isEmpty() || to.isEmpty()) {
					// When both lists are empty, only the missing start is reported.
					MessageUtil.showToast(activity.getApplicationContext(), from.isEmpty() ? "没有找到起点" : "没有找到终点");
					return;
				}
				PoiItem a = from.get(0), b = to.get(0);
				Intent intent = new Intent(activity, GaodeMapLocationActivity.class);
				// The route extra holds four numbers: start latitude, start longitude, end
				// latitude, end longitude.
				intent.putExtra("route", new double[] { a.getPoint().getLatitude(), a.getPoint().getLongitude(),
						b.getPoint().getLatitude(), b.getPoint().getLongitude() });
				intent.putExtra("title", a.getTitle() + " → " + b.getTitle());
				activity.openActivity(intent);
			} catch (AMapException e) {
				// getPage failing shows the library's error text instead of opening the route.
				MessageUtil.showToast(activity.getApplicationContext(), e.getErrorMessage());
			}
		}
	}
}
