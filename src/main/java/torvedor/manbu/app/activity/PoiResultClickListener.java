package torvedor.manbu.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

/** The POI result list's listener: a tap routes to the item, a long press only marks it on the map. */
final class PoiResultClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	final GaodeMapLocationActivity activity;
	private final List<PoiItem> items;

	PoiResultClickListener(GaodeMapLocationActivity activity, List<PoiItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new PoiRouteCallback(this).onPoiSelected(items.get(position));
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new PoiMarkCallback(this).onPoiSelected(items.get(position));
		return true;
	}
}
