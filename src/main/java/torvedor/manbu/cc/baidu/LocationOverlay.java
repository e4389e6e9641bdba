package torvedor.manbu.cc.baidu;

import android.widget.TextView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;

import torvedor.manbu.cc.R;

/** The phone's position on a Baidu map; a given TextView (may be null) shows "我的位置" and the coordinates. */
public class LocationOverlay extends MyLocationOverlay {
	private final TextView textView;

	public LocationOverlay(MapView mapView, TextView textView, LocationData data, PopupOverlay popupOverlay) {
		super(mapView);
		this.textView = textView;
		setData(data);
	}

	@Override
	public void setData(LocationData data) {
		super.setData(data);
		if (textView != null && data != null)
			textView.setText(textView.getContext().getString(R.string.my_location) + "\n" + data.latitude + "," + data.longitude);
	}
}
