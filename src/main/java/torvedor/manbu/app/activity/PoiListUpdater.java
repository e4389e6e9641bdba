/*
 * UI-thread step that hands a fetched page of POI items to GaodeMapLocationActivity.showPoiItems
 * for the activity reached through fetcher.task.
 */
package torvedor.manbu.app.activity;

import java.util.List;

final class PoiListUpdater implements Runnable {
	PoiListUpdater(PoiPageFetcher fetcher, List poiItems) {
		this.fetcher = fetcher;
		this.poiItems = poiItems;
	}

	final PoiPageFetcher fetcher;
	private final List poiItems;

	@Override
	public final void run() {
		GaodeMapLocationActivity.showPoiItems(fetcher.task.activity, poiItems);
	}
}
