/*
 * Callback that receives the AMap PoiItem of a place once it is selected.
 */
package torvedor.manbu.cc.callback;

import com.amap.api.search.poisearch.PoiItem;

public interface PoiCallback {
	void onPoiSelected(PoiItem poiItem);
}
