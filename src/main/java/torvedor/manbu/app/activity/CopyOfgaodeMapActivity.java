/*
 * Map screen that shows the DeviceSession device on an AMap map, in modes held in queryMode and
 * chosen with the screen's buttons. onCreate binds views and map listeners, draws the device
 * marker and, when a device exists, runs DeviceLoadTask. onResume starts a device refresh timer
 * (10 s, skipped in mode 3), location updates and a two-minute location timer; onPause clears the
 * map and stops all three. The playback popup pre-fills a five-hour window before the device's
 * last GPS time, and loadWithProgress loads a track on a worker thread behind a progress dialog.
 * Helper classes receive this activity and share its package-visible fields, such as markers,
 * timers and trackPoints.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.route.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.util.AppConfig;
import torvedor.manbu.cc.util.MapDataHelper;
import torvedor.manbu.cc.util.MessageUtil;
import torvedor.manbu.cc.view.date.WheelMain;

public class CopyOfgaodeMapActivity extends
		FragmentActivity implements AMapLocationListener, InfoWindowAdapter,
		OnMarkerClickListener, OnRouteSearchListener {
	PopupWindow mapTypeWindow;
	LinearLayout toolbarLayout;
	ImageButton refreshButton;
	ImageButton settingsButton;
	private RouteSearch routeSearch;
	List<Route> routes;
	Route route;
	MapDataHelper dataHelper;
	ProgressBar progressBar;
	TextView statusText;
	private ImageButton mapTypeButton;
	LinearLayout bottomLayout;
	LinearLayout playbackLayout;
	TextView addressText;
	private ImageView mapTypeIcon;
	protected String startTime;
	protected String endTime;
	public Timer refreshTimer;
	public Timer locationTimer;
	LatLng centerPoint;
	protected Queue<LatLng> pointQueue;
	ProgressDialog progressDialog;
	protected WheelMain wheelMain;
	AMap aMap;
	Marker deviceMarker;
	Marker trackMarker;
	EditText startTimeEdit;
	EditText endTimeEdit;
	PopupWindow popupWindow;
	private Button todayButton;
	private Button yesterdayButton;
	private Button customButton;
	private com.amap.api.services.geocoder.GeocodeSearch geocodeSearch;
	Device selectedDevice;
	/**
	 * Zoom level used when drawDeviceMarker centers the camera on the device.
	 */
	float zoomLevel = 14.0F;
	/**
	 * Set to 1 or 2 by btn_click and doClick; startRefreshTimer does nothing when it is 3.
	 */
	public int queryMode = 1;
	int count = 0;
	/**
	 * Created in onCreate; onDestroy removes updates, destroys it and sets it back to null.
	 */
	private LocationManagerProxy locationManager = null;
	Polyline trackLine = null;
	/**
	 * Emptied by clearMap together with trackLine and trackMarker.
	 */
	protected List<LatLng> trackPoints = new ArrayList<LatLng>();
	private com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener geocodeListener = new RegeocodeListener(
			this);
	private OnClickListener infoClickListener = new RefreshClickListener(this);
	/**
	 * Each handler and listener below is handed this activity so it can act on the map and fields.
	 */
	Handler refreshHandler = new ProgressHandler(this);
	private OnClickListener searchClickListener = new SearchClickListener(this);
	private OnClickListener popupClickListener = new PlaybackPopupClickListener(this);
	private OnClickListener mapTypeClickListener = new MapTypeClickListener(
			this);
	private Handler routeHandler = new RouteHandler(this);
	/**
	 * One-shot flag: onLocationChanged clears it before routing, so one request yields one route
	 * calculation.
	 */
	protected boolean needRoute = false;

	/**
	 * Builds the time-range popup. Its three buttons share popupClickListener, which must tell
	 * them apart by view id.
	 */
	private PopupWindow createInfoPopup(Context pContext) {
		PopupWindow pw = new PopupWindow(pContext);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_search_map, null);
		pw.setContentView(view);
		pw.setAnimationStyle(R.style.AnimBottom);
		TextView pop_device_name = (TextView) view
				.findViewById(R.id.pop_device_name);
		if (DeviceSession.currentDevice != null)
			pop_device_name.setText(DeviceSession.currentDevice.getDeviecName());
		else
			pop_device_name.setText(getResources().getString(
					R.string.current_account_no_device));
		// The edit fields must be bound before initTimeFields, which writes the default times into
		// them.
		startTimeEdit = (EditText) view.findViewById(R.id.starttimeFiled);
		endTimeEdit = (EditText) view.findViewById(R.id.endtimeFiled);
		Button dateCancel = (Button) view.findViewById(R.id.select_time_cancel);
		Button dateOK = (Button) view.findViewById(R.id.select_time_ok);
		Button dateReset = (Button) view.findViewById(R.id.reset_timefiled);
		dateCancel.setOnClickListener(popupClickListener);
		dateOK.setOnClickListener(popupClickListener);
		dateReset.setOnClickListener(popupClickListener);
		pw.setWidth(LayoutParams.WRAP_CONTENT);
		pw.setHeight(LayoutParams.WRAP_CONTENT);
		initTimeFields();
		pw.setFocusable(true);
		pw.setTouchable(true);
		pw.setOutsideTouchable(true);
		// PopupWindow handles outside touches and the back key only when it has a background, so
		// an empty drawable is set.
		pw.setBackgroundDrawable(new BitmapDrawable());
		return pw;
	}

	/**
	 * Returns null when the map is not ready, so callers must handle a missing marker.
	 */
	static Marker addLocationMarker(CopyOfgaodeMapActivity activity,
			LatLng latLng) {
		Marker marker = null;
		if (activity.aMap != null) {
			String title = activity.getResources().getString(
					R.string.my_location);
			marker = activity.aMap.addMarker(new MarkerOptions()
					.position(latLng)
					.title(title)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
							.decodeResource(activity.getResources(),
									R.drawable.location_marker))));
		}
		return marker;
	}

	/**
	 * Draws a red-edged circle with a half-transparent fill (alpha 127 of 255); does nothing
	 * before the map exists.
	 */
	private void drawCircle(LatLng latlng, double radius) {
		if (aMap != null) {
			CircleOptions circleOptions = new CircleOptions();
			circleOptions.center(latlng);
			circleOptions.radius(radius);
			circleOptions.strokeColor(Color.RED);
			circleOptions.fillColor(Color.argb(127, 255, 204, 153));
			circleOptions.strokeWidth(3);
			aMap.addCircle(circleOptions);
		}
	}

	/**
	 * Static wrapper so classes holding the activity can reach the private drawCircle.
	 */
	static void drawFenceCircle(CopyOfgaodeMapActivity activity,
			LatLng latlng, double radius) {
		activity.drawCircle(latlng, radius);
	}

	// 发送围栏命令,设防时在地图上画出围栏范围
	static void sendFenceCommand(CopyOfgaodeMapActivity activity,
			String command) {
		// Default fence radius, used unless selectedDevice is set; with no selected device a
		// SheFang command draws a 500-unit circle.
		int radius = 500;
		Map params = new HashMap();
		if (DeviceSession.currentDevice != null) {
			params.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());
			params.put("Type", "0");
			params.put("width", "0");
		} else {
			// Without a current device there is no serial number to send and no position to fence.
			return;
		}
		LatLng point = new LatLng(DeviceSession.currentDevice.getOffsetLat(),
				DeviceSession.currentDevice.getOffsetLng());
		if (activity.selectedDevice != null) {
			radius = activity.selectedDevice.getGF_Width();
		}
		// The request is sent first, and the circle is drawn straight after, without waiting for
		// any reply.
		ApiClient.request(command, params);
		// Only the SheFang command draws; any other command is only sent.
		if ("SheFang".equals(command)) {
			activity.drawCircle(point, radius);
		}
	}

	/**
	 * Creates a new Timer on each call whose task runs at once and then every 10000 ms; btn_click
	 * and doClick call clearMap first, which cancels the previous timer.
	 */
	private void startRefreshTimer() {
		if (queryMode == 3)
			return;

		refreshTimer = new Timer();
		DeviceRefreshTimerTask task = new DeviceRefreshTimerTask(this);
		refreshTimer.schedule(task, 0, 10000);
	}

	/**
	 * The catch also absorbs the NullPointerException raised when no timer exists, for example
	 * after clearMap nulled it or in mode 3.
	 */
	final void stopRefreshTimer() {
		try {
			refreshTimer.cancel();
		} catch (Exception e) {
		}
	}

	/**
	 * Removes every overlay and drops the marker and line references so later drawing creates
	 * fresh ones; it cancels the refresh timer but not locationTimer.
	 */
	private void clearMap() {
		aMap.clear();
		deviceMarker = null;
		trackMarker = null;
		trackLine = null;
		trackPoints.clear();
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Needs a current device; it adds the marker at the device's offset coordinates and animates
	 * the camera there at zoomLevel.
	 */
	void drawDeviceMarker() {
		if (DeviceSession.currentDevice != null) {
			LatLng point = new LatLng(DeviceSession.currentDevice.getOffsetLat(),
					DeviceSession.currentDevice.getOffsetLng());
			BitmapDescriptor markerIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.markericon);
			MarkerOptions options = new MarkerOptions().position(point)
					.title(DeviceSession.currentDevice.getDeviecName())
					.icon(markerIcon);
			this.deviceMarker = aMap.addMarker(options);
			deviceMarker.setPosition(point);
			deviceMarker.setTitle(DeviceSession.currentDevice.getDeviecName());
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
		}
	}

	// 默认查询时间段为设备最后定位时间之前的5小时
	private void initTimeFields() {
		try {
			String currentTime = DeviceSession.currentDevice.getGpsTime();
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);
			Date date = df.parse(currentTime);
			Date sd = new Date(date.getTime() - 18000000L);
			endTime = currentTime;
			startTime = df.format(sd);
			endTimeEdit.setText(endTime);
			startTimeEdit.setText(startTime);
		} catch (Exception e) {
		}
	}

	/**
	 * Asks the lbs provider for fixes at most every 5000 ms or 10 m; they arrive in
	 * onLocationChanged(AMapLocation), so onCreate must have created locationManager first.
	 */
	public final void requestLocation() {
		locationManager.requestLocationUpdates("lbs", 5000, 10, this);
	}

	final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows an indeterminate dialog and loads the start-to-end track on a new thread; cancelling
	 * only hides the dialog and nothing here stops that thread.
	 */
	final void loadWithProgress(String start, String end) {
		progressDialog = ProgressDialog
				.show(this, getResources().getString(R.string.wait),
						getResources().getString(
								R.string.searching_selected_device), true);
		progressDialog.setCancelable(true);
		new Thread(new TrackPlaybackRunnable(this, start, end)).start();
	}

	/**
	 * Redraws only the device marker; unlike clearMap it leaves the timers running.
	 */
	public final void refreshMap() {
		if (aMap != null) {
			aMap.clear();
			drawDeviceMarker();
		}
	}

	/**
	 * Needs a current device; it clears the map, resets all three buttons' backgrounds and then
	 * highlights the one pressed.
	 */
	public void btn_click(View v) {
		if (DeviceSession.currentDevice == null) {
			Toast.makeText(getApplicationContext(), "当前账户没有设备",
					Toast.LENGTH_LONG).show();
		} else {
			clearMap();
			Button realTime = (Button) findViewById(R.id.realTime);
			Button realPLack = (Button) findViewById(R.id.realPLack);
			Button playBack = (Button) findViewById(R.id.playBack);
			realTime.setBackgroundResource(R.drawable.startalarmnormal2);
			realPLack.setBackgroundResource(R.drawable.startalarmnormal2);
			playBack.setBackgroundResource(R.drawable.startalarmnormal2);
			if (v.getId() == R.id.realTime) {
				queryMode = 1;
				realTime.setBackgroundResource(R.drawable.startalarmclick2);
				startRefreshTimer();
			} else if (v.getId() == R.id.realPLack) {
				queryMode = 2;
				realPLack.setBackgroundResource(R.drawable.startalarmclick2);
				startRefreshTimer();
			} else if (v.getId() == R.id.playBack) {
				playBack.setBackgroundResource(R.drawable.startalarmclick2);
				popupWindow = createInfoPopup(getApplicationContext());
				popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20,
						130);
			}
		}
	}

	public void btn_return(View v) {
		finish();
	}

	/**
	 * Cancels any earlier timer so repeated onResume calls do not stack tasks; after that block
	 * locationTimer is always null, so a new Timer is always made.
	 */
	protected final void startLocationTimer() {
		if (locationTimer != null) {
			locationTimer.cancel();
			locationTimer = null;
		}
		if (locationTimer == null) {
			locationTimer = new Timer();
		}
		RefreshTimerTask task = new RefreshTimerTask(this);
		// RefreshTimerTask runs immediately and then every 120000 ms.
		locationTimer.schedule(task, 0, 120000);// 每2分钟执行1次
	}

	/**
	 * Today selects mode 1 and yesterday mode 2; any other view counts as custom and goes to
	 * doPlayBack, returning before any timer starts.
	 */
	public void doClick(View v) {
		todayButton.setBackgroundResource(R.drawable.search_today);
		yesterdayButton.setBackgroundResource(R.drawable.search_yesterdays);
		customButton.setBackgroundResource(R.drawable.customalarm);
		clearMap();
		if (v.getId() == R.id.rb_today) {
			queryMode = 1;
			todayButton.setBackgroundResource(R.drawable.search_today_click);
		} else if (v.getId() == R.id.rb_yesterday) {
			queryMode = 2;
			yesterdayButton
					.setBackgroundResource(R.drawable.search_yesterdays_click);
		} else {
			customButton.setBackgroundResource(R.drawable.customalarmonclick);
			doPlayBack(customButton);
			return;
		}
		// The device check comes after clearMap, so without a device the map is still cleared but
		// no timer restarts.
		if (DeviceSession.currentDevice == null) {
			Toast.makeText(getApplicationContext(), "当前账户没有设备",
					Toast.LENGTH_LONG).show();
		} else {
			startRefreshTimer();
		}
	}

	/**
	 * Opens the map-type popup; its icon shows satellite when the map is in satellite mode, and
	 * all five rows share mapTypeClickListener.
	 */
	public void doImageViewClick(View v) {
		Context pContext = getApplicationContext();
		PopupWindow pw = new PopupWindow(pContext);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_gaodemap_switch_type,
				null);
		pw.setContentView(view);
		pw.setAnimationStyle(R.style.AnimBottom);
		LinearLayout ll_color = (LinearLayout) view.findViewById(R.id.ll_color);
		LinearLayout ll_satellite = (LinearLayout) view
				.findViewById(R.id.ll_satellite);
		LinearLayout ll_night = (LinearLayout) view.findViewById(R.id.ll_night);
		LinearLayout ll_bus = (LinearLayout) view.findViewById(R.id.ll_bus);
		LinearLayout ll_traffic = (LinearLayout) view
				.findViewById(R.id.ll_traffic);
		ll_traffic.setOnClickListener(mapTypeClickListener);
		mapTypeIcon = (ImageView) view.findViewById(R.id.maptype_icon);
		if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE)
			mapTypeIcon.setImageResource(R.drawable.satellite);
		else
			mapTypeIcon.setImageResource(R.drawable.color_map_icon);
		ll_satellite.setOnClickListener(mapTypeClickListener);
		ll_night.setOnClickListener(mapTypeClickListener);
		ll_color.setOnClickListener(mapTypeClickListener);
		ll_bus.setOnClickListener(mapTypeClickListener);
		ll_traffic.setOnClickListener(mapTypeClickListener);
		pw.setWidth(LayoutParams.WRAP_CONTENT);
		pw.setHeight(LayoutParams.WRAP_CONTENT);
		initTimeFields();
		pw.setFocusable(true);
		pw.setTouchable(true);
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		// Stored in mapTypeWindow so other code holding the activity can reach the open popup.
		mapTypeWindow = pw;
		mapTypeWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * Without a device it only shows a toast; otherwise it clears the map before opening the time
	 * popup.
	 */
	public void doPlayBack(View v) {
		if (DeviceSession.currentDevice == null) {
			Toast.makeText(getApplicationContext(), "当前账户没有设备",
					Toast.LENGTH_LONG).show();
		} else {
			clearMap();
			popupWindow = createInfoPopup(getApplicationContext());
			popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20, 130);
		}
	}

	/**
	 * getInfoWindow always supplies the whole window, so no contents view is given here.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * Assumes DeviceSession.currentDevice is set. It inflates a new view on each call and starts
	 * an asynchronous reverse geocode within 200 of the device's offset coordinates.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		View infoContent = getLayoutInflater().inflate(
				R.layout.info_content_details, null);
		TextView titleView = ((TextView) infoContent
				.findViewById(R.id.devicenameText));
		TextView serialNumberView = (TextView) infoContent
				.findViewById(R.id.alarm_detail_serialnumber);
		titleView.setText(getString(R.string.device_name)
				+ DeviceSession.currentDevice.getDeviecName());
		serialNumberView.setText(getString(R.string.serialnumber_equals)
				+ DeviceSession.currentDevice.getSerialnumber());
		// Kept in a field so the geocode listener holding this activity can reach the newest
		// window's address view once the answer arrives.
		addressText = (TextView) infoContent.findViewById(R.id.infoAddressText);
		Button detailButton = (Button) infoContent
				.findViewById(R.id.context_map_detail);
		Button searchButton = (Button) infoContent
				.findViewById(R.id.context_map_search);
		searchButton.setOnClickListener(searchClickListener);
		detailButton.setOnClickListener(searchClickListener);
		LatLonPoint lp = new LatLonPoint(
				DeviceSession.currentDevice.getOffsetLat(),
				DeviceSession.currentDevice.getOffsetLng());
		RegeocodeQuery query = new RegeocodeQuery(lp, 200.0F,
				GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(query);
		return infoContent;
	}

	/**
	 * Route results come through Route.calculateRoute and routeHandler, so the search callbacks
	 * are empty.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult record, int rCode) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gaode_map);
		todayButton = (Button) findViewById(R.id.rb_today);
		yesterdayButton = (Button) findViewById(R.id.rb_yesterday);
		customButton = (Button) findViewById(R.id.rb_custom);
		yesterdayButton.setBackgroundResource(R.drawable.search_yesterdays);
		// Today starts highlighted, matching the initial queryMode of 1.
		todayButton.setBackgroundResource(R.drawable.search_today_click);
		customButton.setBackgroundResource(R.drawable.customalarm);
		aMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		toolbarLayout = (LinearLayout) findViewById(R.id.toolbar_layout);
		refreshButton = (ImageButton) findViewById(R.id.refresh_img_btn);
		refreshButton.setOnClickListener(new RefreshButtonClickListener(this));
		settingsButton = (ImageButton) findViewById(R.id.settings_img_btn);
		settingsButton.setOnClickListener(new SettingsButtonClickListener(this));
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMapClickListener(new MapClickListener(this));
		CameraChangeListener listener = new CameraChangeListener(this);
		aMap.setOnCameraChangeListener(listener);
		// Drawn only after aMap is obtained, since drawDeviceMarker adds to it directly.
		drawDeviceMarker();
		progressBar = (ProgressBar) findViewById(R.id.action_progress);
		statusText = (TextView) findViewById(R.id.title_refresh_progress);
		mapTypeButton = (ImageButton) findViewById(R.id.header_btn_more);
		bottomLayout = (LinearLayout) findViewById(R.id.menuStatusText);
		playbackLayout = (LinearLayout) findViewById(R.id.playbackLayout);
		mapTypeButton.setOnClickListener(infoClickListener);
		geocodeSearch = new com.amap.api.services.geocoder.GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
		if (DeviceSession.currentDevice != null) {
			DeviceLoadTask task = new DeviceLoadTask(this);
			task.execute();
		} else
			Toast.makeText(getApplicationContext(), R.string.yet_to_set_device,
					Toast.LENGTH_LONG).show();
		// Created in onCreate so that onResume, which comes later in the lifecycle, can call
		// requestLocation.
		locationManager = LocationManagerProxy.getInstance(this);
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		if (locationManager != null) {
			// Updates are removed before the proxy is destroyed, so no fix reaches this activity
			// after it is gone.
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
		super.onDestroy();
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult record, int rCode) {
	}

	/**
	 * Stores each fix as AppConfig.myLocation, plus the city code when extras exist. If a route
	 * was requested, it calculates one from this position to the device and sends 2002 to
	 * routeHandler when routes come back; an empty result sends nothing.
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (aLocation != null) {
			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();
			AppConfig.myLocation = new LatLng(geoLat, geoLng);
			Bundle bundle = aLocation.getExtras();
			if (bundle != null) {
				AppConfig.cityCode = bundle.getString("citycode");
			}
			if (needRoute) {
				needRoute = !needRoute;
				if (DeviceSession.currentDevice == null) {
					MessageUtil.showToast(getApplicationContext(),
							"请选择一个设备,然后再导航");
					return;
				}
				if (AppConfig.myLocation == null) {
					MessageUtil.showToast(getApplicationContext(),
							"请获取您的位置然后再导航");
				} else {
					com.amap.api.search.core.LatLonPoint start = new com.amap.api.search.core.LatLonPoint(
							AppConfig.myLocation.latitude,
							AppConfig.myLocation.longitude);
					com.amap.api.search.core.LatLonPoint end = new com.amap.api.search.core.LatLonPoint(
							DeviceSession.currentDevice.getOffsetLat(),
							DeviceSession.currentDevice.getOffsetLng());
					routeSearch = new RouteSearch(this);
					routeSearch.setRouteSearchListener(this);
					Route.FromAndTo fromAndTo = new Route.FromAndTo(start, end);
					try {
						routes = Route.calculateRoute(this, fromAndTo, 23);
						if (routes != null && routes.size() > 0) {
							Message msg = Message.obtain(routeHandler, 2002);
							routeHandler.sendMessage(msg);
						}
					} catch (AMapException e) {
						// A failed calculation is reported as message 2004 with the library's
						// error text in obj.
						Message msg = new Message();
						msg.what = 2004;
						msg.obj = e.getErrorMessage();
						routeHandler.sendMessage(msg);
					}
				}
			}
		}
	}

	/**
	 * The platform Location overload is required by the listener interface; fixes are handled in
	 * the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false keeps the map's default marker-click handling, such as showing the info
		// window.
		return false;
	}

	@Override
	protected void onPause() {
		// clearMap stops the refresh timer; location updates and the location timer are stopped
		// next, and onResume restarts all three.
		clearMap();
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		locationTimer.cancel();
		super.onPause();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		// The refresh timer starts before super.onResume; location updates and the location timer
		// start after it.
		startRefreshTimer();
		super.onResume();
		requestLocation();
		startLocationTimer();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onStop() {
		// onPause has usually nulled refreshTimer already, and stopRefreshTimer's catch absorbs
		// that case.
		stopRefreshTimer();
		super.onStop();
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult record, int rCode) {
	}
}
