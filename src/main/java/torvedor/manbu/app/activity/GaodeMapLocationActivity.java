package torvedor.manbu.app.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.route.Route;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.util.AppConfig;
import torvedor.manbu.cc.util.MapDataHelper;
import torvedor.manbu.cc.util.MessageUtil;

/**
 * Position map: a keyword POI search (in AppConfig.cityCode) listed under the map; a tap on a result
 * routes from the phone's position (startPoint) to it, a long press only marks it. Opened with the
 * extra "route" (double[] from lat, lng, to lat, lng) and "title", it routes between those points.
 */
public class GaodeMapLocationActivity extends FragmentActivity implements AMapLocationListener {
	AMap map;
	List<Route> routes;
	Route selectedRoute;
	MapDataHelper routeHelper;
	View routePanel;
	Button drivingButton;
	Button walkingButton;
	TextView titleText;
	LatLonPoint selectedPoint;
	String selectedTitle;
	LatLonPoint startPoint;
	int routeMode = Route.DrivingDefault;
	private EditText keywordEdit;
	private ListView poiList;
	private LocationManagerProxy locationManager;
	private Handler routeHandler = new RouteResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode_map_location);
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		titleText = (TextView) findViewById(R.id.tv_route_title);
		keywordEdit = (EditText) findViewById(R.id.et_poi_keyword);
		poiList = (ListView) findViewById(R.id.lv_poi_result);
		routePanel = findViewById(R.id.ll_route_panel);
		drivingButton = (Button) findViewById(R.id.btn_route_drive);
		drivingButton.setOnClickListener(new DriveRouteClickListener(this));
		walkingButton = (Button) findViewById(R.id.btn_route_walk);
		walkingButton.setOnClickListener(new WalkRouteClickListener(this));
		double[] route = getIntent().getDoubleArrayExtra("route");
		if (route != null) {
			startPoint = new LatLonPoint(route[0], route[1]);
			selectedPoint = new LatLonPoint(route[2], route[3]);
			selectedTitle = getIntent().getStringExtra("title");
			titleText.setText(selectedTitle);
			locate(startPoint, selectedPoint);
		}
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.requestLocationUpdates("lbs", 5000, 10, this);
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		locationManager.destory();
		super.onDestroy();
	}

	public void btn_return(View v) {
		finish();
	}

	/** btn_poi_search: searches the keyword (PoiSearchTask → PoiPageFetcher → PoiListUpdater). */
	public void doClick(View v) {
		new PoiSearchTask(this).execute(new String[] { keywordEdit.getText().toString() });
	}

	/** Shows the first page of results; PoiResultClickListener handles a tap or long press on one. */
	static void showPoiItems(GaodeMapLocationActivity a, List<PoiItem> items) {
		if (items.isEmpty())
			MessageUtil.showToast(a.getApplicationContext(), "没有找到相关地点");
		List<String> titles = new ArrayList<String>();
		for (PoiItem item : items)
			titles.add(item.getTitle());
		a.poiList.setAdapter(new ArrayAdapter<String>(a, R.layout.listitemlayout, titles));
		PoiResultClickListener host = new PoiResultClickListener(a, items);
		a.poiList.setOnItemClickListener(host);
		a.poiList.setOnItemLongClickListener(host);
		a.poiList.setVisibility(View.VISIBLE);
	}

	/** Computes the route in routeMode; RouteResultHandler draws it (2002) or reports the error (2004). */
	void locate(LatLonPoint from, LatLonPoint to) {
		map.clear();
		try {
			routes = Route.calculateRoute(this, new Route.FromAndTo(from, to), routeMode);
			if (routes != null && routes.size() > 0)
				routeHandler.sendEmptyMessage(2002);
		} catch (AMapException e) {
			routeHandler.sendMessage(routeHandler.obtainMessage(2004, e.getErrorMessage()));
		}
	}

	void showSelectedPoint() {
		LatLng p = new LatLng(selectedPoint.getLatitude(), selectedPoint.getLongitude());
		map.addMarker(new MarkerOptions().position(p).title(selectedTitle));
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(p, 15));
	}

	/** The phone's first fix is the route's start (unless the intent gave one); it also sets the search city. */
	@Override
	public void onLocationChanged(AMapLocation location) {
		AppConfig.myLocation = new LatLng(location.getLatitude(), location.getLongitude());
		AppConfig.cityCode = location.getExtras().getString("citycode");
		if (startPoint == null)
			startPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
	}

	@Override
	public void onLocationChanged(Location location) {
	}
}
