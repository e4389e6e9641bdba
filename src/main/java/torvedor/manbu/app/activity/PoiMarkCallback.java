package torvedor.manbu.app.activity;

import com.amap.api.search.poisearch.PoiItem;

import torvedor.manbu.cc.callback.PoiCallback;

final class PoiMarkCallback implements PoiCallback {

    final PoiResultClickListener listener;

    PoiMarkCallback(PoiResultClickListener paramPoiSearchHost) {
        this.listener = paramPoiSearchHost;
    }

    @Override
    public final void onPoiSelected(PoiItem paramPoiItem) {
        // The point and title are stored on the activity before showSelectedPoint is called, and
        // the title text shows the same title.
        listener.activity.selectedPoint = paramPoiItem.getPoint();
        listener.activity.selectedTitle = paramPoiItem.getTitle();
        listener.activity.titleText.setText(listener.activity.selectedTitle);
        listener.activity.showSelectedPoint();
        return;
    }
}
