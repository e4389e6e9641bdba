package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.baidu.LocationOverlay;
import torvedor.manbu.cc.baidu.PoiMarkerOverlay;
import torvedor.manbu.cc.common.AppManager;

/**
 * 发现地图. An EDog record (extras "lat"/"lng" in degrees, "show_point", "name") is shown as a marked
 * point. From the found list, RouteMessageHandler shows App_FoundListActivity.savedStartPoint ("which"
 * "1") or the route to it from the current location ("styles"); it runs once a fix is known.
 */
public class FaXianDitu extends BaseActivity {
	static GeoPoint currentPoint;
	Bundle extras;
	boolean locating;
	MapView mapView;
	View popupView;
	MKSearch search;
	LocationData locationData = new LocationData();
	LocationOverlay locationOverlay;
	private BMapManager mapManager;
	private LocationClient locationClient;
	private Timer timer = new Timer();
	Handler handler = new RouteMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faxian_ditu);
		mapView = (MapView) findViewById(R.id.faxian_map);
		popupView = findViewById(R.id.ll_faxian_popup);
		findViewById(R.id.btn_faxian_popup_close).setOnClickListener(new HideOverlayClickListener(this));
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		search = new MKSearch();
		search.init(mapManager, new RouteSearchListener(this));
		locationOverlay = new LocationOverlay(mapView, null, locationData, null);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new LocationReceiver(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
		extras = getIntent().getExtras();
		if (extras.getBoolean("show_point")) {
			GeoPoint point = new GeoPoint((int) (extras.getDouble("lat") * 1E6), (int) (extras.getDouble("lng") * 1E6));
			PoiMarkerOverlay overlay = new PoiMarkerOverlay(getResources().getDrawable(R.drawable.poi_marker), mapView,
					popupView, point);
			mapView.getOverlays().add(overlay);
			overlay.addItem(new OverlayItem(point, extras.getString("name"), null));
			((TextView) findViewById(R.id.tv_faxian_popup)).setText(extras.getString("name"));
			mapView.getController().setCenter(point);
		} else {
			locating = true;
			timer.schedule(new LocationRefreshTimerTask(this), 0, 1000);
		}
		AppManager.getInstance().addActivity(this);
	}

	/** Timer thread: the first tick with a fix (showing the place needs none) hands over to the handler. */
	void onTimerTick() {
		if (currentPoint != null || "1".equals(extras.get("which"))) {
			timer.cancel();
			handler.sendEmptyMessage(0);
		}
	}

	/** Stops following the location, so the camera stays on the place. */
	void resetMap() {
		locating = false;
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		locationClient.stop();
		mapView.destroy();
		mapManager.destroy();
		super.onDestroy();
	}
}
