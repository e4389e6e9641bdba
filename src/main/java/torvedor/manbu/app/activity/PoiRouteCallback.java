package torvedor.manbu.app.activity;

import com.amap.api.search.poisearch.PoiItem;

import torvedor.manbu.cc.callback.PoiCallback;

/**
 * Stores the chosen point and title on the host activity, shows the title, then locates from
 * startPoint to that point.
 */
final class PoiRouteCallback implements PoiCallback {
	private final PoiResultClickListener host;

	PoiRouteCallback(PoiResultClickListener poisearchhost) {
		this.host = poisearchhost;
	}

	@Override
	public final void onPoiSelected(PoiItem poiitem) {
		this.host.activity.selectedPoint = poiitem.getPoint();
		this.host.activity.selectedTitle = poiitem.getTitle();
		this.host.activity.titleText.setText(this.host.activity.selectedTitle);
		this.host.activity.locate(this.host.activity.startPoint, this.host.activity.selectedPoint);
	}
}
