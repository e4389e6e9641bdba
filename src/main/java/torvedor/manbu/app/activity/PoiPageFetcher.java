/*
 * Background runnable that loads the first page of a POI search result and posts it to the UI
 * thread through PoiListUpdater. A search exception is only printed, so nothing is shown.
 */
package torvedor.manbu.app.activity;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;

import java.util.List;

final class PoiPageFetcher implements Runnable {
	PoiPageFetcher(PoiSearchTask task, PoiPagedResult poiResult) {
		this.task = task;
		this.poiResult = poiResult;
	}

	final PoiSearchTask task;
	private final PoiPagedResult poiResult;

	@Override
	public final void run() {
		try {
			List<PoiItem> poiItems = poiResult.getPage(1);

			task.activity.runOnUiThread(new PoiListUpdater(this, poiItems));
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}
}
