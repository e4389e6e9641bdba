package torvedor.manbu.cc.baidu;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

/** The Baidu map of act_mylocation (bmapView); popupOverlay is the overlay of the screen last created. */
public class MyLocationMapView extends MapView {
	public static PopupOverlay popupOverlay;

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
