/*
 * Takes the place picked from a point-of-interest result, stores its point and title on the map
 * activity, shows the title, and asks the activity to display that point.
 */
package torvedor.manbu.app.activity;

import com.amap.api.search.poisearch.PoiItem;

import torvedor.manbu.cc.callback.PoiCallback;

final class PoiMarkCallback implements PoiCallback {

    final PoiResultClickListener listener;

    PoiMarkCallback(PoiResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPoiSelected(PoiItem item) {
        listener.activity.selectedPoint = item.getPoint();
        listener.activity.selectedTitle = item.getTitle();
        listener.activity.titleText.setText(listener.activity.selectedTitle);
        listener.activity.showSelectedPoint();
    }
}
