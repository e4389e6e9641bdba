package torvedor.manbu.app.activity;

import android.view.View;

import com.amap.api.maps.AMap;

import torvedor.manbu.cc.R;

/**
 * The map-type popup's rows: satellite, night, traffic on/off, or the standard map (ll_color; also
 * ll_bus, which sets no bus map type of its own). The popup then closes.
 */
final class MapTypeClickListener implements View.OnClickListener {
	final CopyOfgaodeMapActivity activity;
	boolean traffic;

	MapTypeClickListener(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.ll_satellite)
			activity.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
		else if (v.getId() == R.id.ll_night)
			activity.aMap.setMapType(AMap.MAP_TYPE_NIGHT);
		else if (v.getId() == R.id.ll_traffic)
			activity.aMap.setTrafficEnabled(traffic = !traffic);
		else
			activity.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
		activity.mapTypeWindow.dismiss();
	}
}
