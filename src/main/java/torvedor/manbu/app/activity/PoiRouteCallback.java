/*
 * When a point of interest is chosen, records its point and title on the host activity, shows the
 * title, then calls locate with startPoint and the chosen point.
 */
package torvedor.manbu.app.activity;

import com.amap.api.search.poisearch.PoiItem;

import torvedor.manbu.cc.callback.PoiCallback;

final class PoiRouteCallback implements PoiCallback {
	private final PoiResultClickListener host;

	PoiRouteCallback(PoiResultClickListener host) {
		this.host = host;
	}

	@Override
	public final void onPoiSelected(PoiItem item) {
		this.host.activity.selectedPoint = item.getPoint();
		this.host.activity.selectedTitle = item.getTitle();
		this.host.activity.titleText.setText(this.host.activity.selectedTitle);
		this.host.activity.locate(this.host.activity.startPoint, this.host.activity.selectedPoint);
	}
}
