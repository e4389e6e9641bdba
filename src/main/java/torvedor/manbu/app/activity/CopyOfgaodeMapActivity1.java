/*
 * Shows the current device from DeviceSession on a map and switches between three views with
 * buttons: live position, route, and a history query over a time range. The live and route buttons
 * start a Timer that runs TrackMapPollTask every 10 seconds. The range button opens a popup whose
 * times default to the five hours before the device's last GPS time, and queries run on a
 * background thread behind a progress dialog. The helper classes get `this` and work on the shared
 * package-private fields (map, markers, routePoints, timer, mode, views). resetState clears them
 * before each mode switch and on pause, and onResume starts the timer again.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;

public class CopyOfgaodeMapActivity1 extends FragmentActivity implements AMap.InfoWindowAdapter,
		AMap.OnMarkerClickListener {

	/**
	 * Set once in onCreate from the map fragment; resetState and the marker code use it directly.
	 */
	AMap map;
	Marker deviceMarker, startMarker, endMarker;
	LatLng lastPosition;
	Polyline routeLine;
	protected Queue<LatLng> pendingPoints;
	/**
	 * Cleared by resetState whenever the mode changes or the activity pauses, so points never
	 * carry over from one mode to the next.
	 */
	protected List<LatLng> routePoints = new ArrayList<LatLng>();
	public Timer timer;

	TextView earlierTimeView, gpsTimeView;
	DateTimePicker startPicker, endPicker;
	PopupWindow popupWindow;
	ProgressBar progressBar;
	ProgressDialog proDialog;
	TextView titleView;
	private ImageButton actionButton;
	LinearLayout topLayout, bottomLayout;

	protected String gpsTime, earlierTime;
	/**
	 * Zoom used for the first camera move to the device in onCreate.
	 */
	float zoomLevel = 14.0f;

	/**
	 * 1 is live and 2 is route, as set in btn_click; the range branch leaves the value unchanged,
	 * and startTimer skips polling only when it is 3, a value this class never assigns itself.
	 */
	public int mode = 1;

	int counter = 0;

	// Adds a marker at the given position with the fixed title and icon
	Marker addPositionMarker(LatLng position) {
		Marker marker = null;
		// Returns null while the map is not yet set, so callers must check the result.
		if (map != null) {
			String title = getResources().getString(R.string.my_location);
			marker = map.addMarker(new MarkerOptions().position(position).title(title)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
							R.drawable.location_marker))));
		}
		return marker;
	}

	/**
	 * Each call makes a new Timer that runs the poll task at once (delay 0) and then every 10000
	 * ms; the caller must cancel any earlier timer first, as resetState does, or two pollers run.
	 */
	private void startTimer() {
		if (mode != 3) {
			timer = new Timer();
			TrackMapPollTask timerTask = new TrackMapPollTask(this);
			timer.schedule(timerTask, 0, 10000);
		}
	}

	final void stopTimer() {
		try {
			// The message is sent before the cancel so it is delivered even when timer is null,
			// for example after onPause has run resetState; the NullPointerException that then
			// follows is swallowed by the empty catch.
			uiHandler.sendEmptyMessage(2);
			timer.cancel();
		} catch (Exception ex) {

		}
	}

	private void resetState() {
		// map.clear removes every overlay, so the marker and line references are nulled right
		// after to keep stale objects from being reused.
		map.clear();
		deviceMarker = null;
		startMarker = null;
		endMarker = null;
		routeLine = null;

		routePoints.clear();

		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Fills the popup's two time fields; if there is no device or the GPS time does not parse, the
	 * exception is swallowed and the fields and views keep their old values.
	 */
	private void updateTimes() {
		try {
			String fullDate = DeviceSession.currentDevice.getGpsTime();

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			Date date = df.parse(fullDate);
			// 5*60*60*1000 = 18,000,000 ms, which fits in an int; a GPS time of 14:30:00 gives
			// 09:30:00 on the same day.
			Date earlierDate = new Date(date.getTime() - 5 * 60 * 60 * 1000); // 提前5小时

			gpsTime = fullDate;
			earlierTime = df.format(earlierDate);

			gpsTimeView.setText(gpsTime);
			earlierTimeView.setText(earlierTime);
		} catch (Exception ex) {

		}
	}

	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	final void showLoadingAndFetch(String startTime, String endTime) {
		String title = getResources().getString(R.string.loading_title);
		String msg = getResources().getString(R.string.loading_msg);
		// Indeterminate dialog kept in proDialog; the user can cancel it, but cancelling does not
		// stop the loader thread.
		proDialog = ProgressDialog.show(this, title, msg, true);
		proDialog.setCancelable(true);
		new Thread(new TrackMapHistoryLoader(this, startTime, endTime)).start();
	}

	Handler uiHandler = new TrackMapHandler(this);

	/**
	 * Every branch first resets all state and gives all three buttons the idle background, then
	 * highlights only the pressed one.
	 */
	public void btn_click(View target) {
		if (DeviceSession.currentDevice == null) {
			Toast.makeText(getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG).show();
			return;
		}

		resetState();

		Button realButton = (Button) findViewById(R.id.map_real_btn);
		Button routeButton = (Button) findViewById(R.id.map_route_btn);
		Button timeButton = (Button) findViewById(R.id.map_range_btn);

		realButton.setBackgroundResource(R.drawable.button_qh_p);
		routeButton.setBackgroundResource(R.drawable.button_qh_p);
		timeButton.setBackgroundResource(R.drawable.button_qh_p);

		if (target.getId() == R.id.map_real_btn) {
			// 实时
			mode = 1;
			realButton.setBackgroundResource(R.drawable.button_qh_n);
			this.startTimer();
		} else if (target.getId() == R.id.map_route_btn) {
			// 轨迹

			mode = 2;

			routeButton.setBackgroundResource(R.drawable.button_qh_n);
			this.startTimer();
		} else if (target.getId() == R.id.map_range_btn) {
			// 历史

			timeButton.setBackgroundResource(R.drawable.button_qh_n);
			Context appContext = getApplicationContext();
			// The popup is built on the application context; its views are wired to the shared
			// popupClickListener.
			PopupWindow p = new PopupWindow(appContext);
			int w = LayoutParams.WRAP_CONTENT;
			int h = LayoutParams.WRAP_CONTENT;
			LayoutInflater mLayoutInflater = LayoutInflater.from(this);
			View resideView = mLayoutInflater.inflate(R.layout.map_settings, null);
			p.setContentView(resideView);
			p.setAnimationStyle(R.style.mypopwindow_anim_style);

			TextView titleView = (TextView) resideView.findViewById(R.id.map_settings_title);
			if (DeviceSession.currentDevice != null) {
				titleView.setText(DeviceSession.currentDevice.getDeviecName());
			} else {
				titleView.setText(getResources().getString(R.string.systen_name));
			}

			// These fields must be assigned before updateTimes runs below, because it writes into
			// them.
			earlierTimeView = (TextView) resideView.findViewById(R.id.map_time_earlier_view);
			gpsTimeView = (TextView) resideView.findViewById(R.id.map_time_gps_view);
			Button selectTimeBtn = (Button) resideView.findViewById(R.id.map_select_date_btn2);
			selectTimeBtn.setOnClickListener(popupClickListener);
			Button queryBtn = (Button) resideView.findViewById(R.id.map_query_btn2);
			queryBtn.setOnClickListener(popupClickListener);
			Button shareBtn = (Button) resideView.findViewById(R.id.map_share_button3);
			shareBtn.setOnClickListener(popupClickListener);
			p.setWidth(w);
			p.setHeight(h);

			updateTimes();

			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Alpha 0.0 makes the activity window fully transparent while the popup is shown.
			lp.alpha = 0.0f;
			getWindow().setAttributes(lp);
			p.setFocusable(true);
			p.setTouchable(true);
			p.setOutsideTouchable(true);
			// The cast requires popupClickListener to also implement OnDismissListener, or this
			// line throws ClassCastException.
			p.setOnDismissListener((PopupWindow.OnDismissListener) popupClickListener);
			popupWindow = p;
			// 设置窗口显示位置
			popupWindow.showAtLocation(target, Gravity.RIGHT | Gravity.TOP, 20, 130);
		}
	}

	private View.OnClickListener popupClickListener = new TrackMapPopupListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);

		// Both pickers start at the current time; the flag tells each one whether it edits the
		// start or the end of the range.
		startPicker = new DateTimePicker(this, new StartTimeCallback(this));
		startPicker.setIsStartPicker(true);
		startPicker.setCalendar(Calendar.getInstance());

		endPicker = new DateTimePicker(this, new EndTimeCallback(this));
		endPicker.setIsStartPicker(false);
		endPicker.setCalendar(Calendar.getInstance());

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		map = mapFragment.getMap();// 获取地图对象
		// The activity is its own marker-click listener and info-window adapter.
		map.setOnMarkerClickListener(this);
		map.setInfoWindowAdapter(this);

		map.setOnMapClickListener(new TrackMapClickListener(this));
		TrackMapZoomListener mapChangeListener = new TrackMapZoomListener(this);
		map.setOnCameraChangeListener(mapChangeListener);

		// Without a device the map opens with no marker and the default camera.
		if (DeviceSession.currentDevice != null) {
			LatLng markerPosition = new LatLng(DeviceSession.currentDevice.getOffsetLat(),
					DeviceSession.currentDevice.getOffsetLng()); // 设置marker标记的经纬度

			BitmapDescriptor markerIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.navi_map_gps_locked);
			MarkerOptions options = new MarkerOptions().position(markerPosition)// 设置marker标记的经纬度
					.title(DeviceSession.currentDevice.getDeviecName())// 设置marker的标题
					.icon(markerIcon);
			deviceMarker = map.addMarker(options);
			deviceMarker.setPosition(markerPosition);
			deviceMarker.setTitle(DeviceSession.currentDevice.getDeviecName());

			// Centers on the device at zoomLevel (14).
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, zoomLevel));
		}

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		titleView = (TextView) findViewById(R.id.map_title);
		actionButton = (ImageButton) findViewById(R.id.title_right_btn);
		topLayout = (LinearLayout) findViewById(R.id.buttom_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.LinearLayout01);
		actionButton.setOnClickListener(buttonClickListener);

		// Registers with AppManager.
		AppManager.getInstance().addActivity(this);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the event to the map's default marker handling.
		return false;

	}

	@Override
	protected void onPause() {
		// Clears the overlays and cancels polling before the activity leaves the foreground.
		resetState();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Polling restarts on every resume, in the current mode.
		this.startTimer();
		super.onResume();
	}

	@Override
	protected void onStop() {
		stopTimer();

		super.onStop();
	}

	private View.OnClickListener buttonClickListener = new TrackMapRefreshListener(this);

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

}
