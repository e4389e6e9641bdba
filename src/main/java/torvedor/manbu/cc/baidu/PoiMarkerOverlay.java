package torvedor.manbu.cc.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import torvedor.manbu.cc.R;

/**
 * A place's marker on a Baidu map. Adding the item shows popupView with the phone and address (its
 * TextView tv_faxian_popup); a popupView not yet in a layout is put on the map above the point.
 */
public class PoiMarkerOverlay extends ItemizedOverlay<OverlayItem> {
	private final MapView mapView;
	private final View popupView;
	private final GeoPoint point;
	private String phone, address;

	public PoiMarkerOverlay(Drawable marker, MapView mapView, View popupView, GeoPoint point) {
		super(marker, mapView);
		this.mapView = mapView;
		this.popupView = popupView;
		this.point = point;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public void addItem(OverlayItem item) {
		super.addItem(item);
		TextView text = (TextView) popupView.findViewById(R.id.tv_faxian_popup);
		if (text != null)
			text.setText("电话：" + phone + "\n地址：" + address);
		if (popupView.getParent() == null)
			mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.BOTTOM_CENTER));
		popupView.setVisibility(View.VISIBLE);
	}
}
