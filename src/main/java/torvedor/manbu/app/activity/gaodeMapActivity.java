/*
 * Map screen built on an AMap fragment. onCreate wires the marker, info window, map click and
 * camera listeners, and while the screen is resumed a Timer runs DevicePollTask every 10 seconds
 * next to GaodeMapHandler. The device marker, track line and track points are package-visible
 * fields, and clearMap resets them together with the map. onPause clears the map and cancels the
 * timer, while onResume clears again and starts a fresh timer, so only one timer exists at a time.
 * The buttons switch to HomeActivity on a chosen tab.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * 高德地图：最后的位置、在线跟踪（每隔10秒自动刷新地图）、轨迹回放
 */
public class gaodeMapActivity extends FragmentActivity implements
		InfoWindowAdapter, OnInfoWindowClickListener, OnMarkerClickListener {
	private final String TAG = gaodeMapActivity.class.getName();

	// 地图类
	AMap map;
	// 覆盖物——设备位置
	Marker deviceMarker;
	// 覆盖物——轨迹
	Polyline trackLine;
	// 轨迹点
	List<LatLng> points = new ArrayList<LatLng>();

	Handler refreshHandler;
	public Timer refreshTimer;
	// Define the default zoom level for the map
	float zoomLevel = 13;

	/**
	 * The refresh handler is created with the activity, before onCreate, so it already exists at
	 * the first onResume.
	 */
	public gaodeMapActivity() {
		super();
		refreshHandler = new GaodeMapHandler(this);
	}

	/**
	 * 清空地图
	 */
	private void clearMap() {
		// Marker and line references are dropped because map.clear removes every overlay. The
		// timer is cancelled and nulled so onResume can replace it.
		points.clear();
		deviceMarker = null;
		trackLine = null;
		map.clear();
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception ex) {
		}
	}

	final void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
	}

	public void btn_lastlocation_clicked(View view) {
		Intent intent = new Intent(this, HomeActivity.class);
		// Tab 4 is selected and this screen is finished. The trace-replay button below selects tab
		// 2 and keeps this screen open.
		DeviceSession.setTab(4);
		startActivity(intent);
		finish();
	}

	public void btn_onlinetracking_clicked(View view) {
		refreshHandler.sendEmptyMessage(0);
	}

	public void btn_return(View view) {
		finish();
	}

	public void btn_tracereplay_clicked(View view) {
		Intent intent = new Intent(this, HomeActivity.class);
		DeviceSession.setTab(2);
		startActivity(intent);
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null from both adapter methods leaves the map's default info window in use.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(torvedor.manbu.cc.R.layout.activity_gaodemap);
		AppManager.getInstance().addActivity(this);

		// 初始化地图数据
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(torvedor.manbu.cc.R.id.map);
		map = mapFragment.getMap();
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		map.setInfoWindowAdapter(this);

		// 地图点击事件的监听
		map.setOnMapClickListener(new GaodeMapClickListener(this));

		// 地图缩放事件后的监听事件
		GaodeCameraListener listener = new GaodeCameraListener(this);
		map.setOnCameraChangeListener(listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 点Marker的气泡事件监听
	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	// 点Marker事件监听
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}

		return false;
	}

	@Override
	protected void onPause() {
		clearMap();
		super.onPause();
	}

	@Override
	protected void onResume() {
		refreshHandler.sendEmptyMessage(0);

		clearMap();
		points.clear();
		refreshTimer = new Timer();
		// 10秒钟定时刷新地图人车数据
		refreshTimer.schedule(new DevicePollTask(this), 0, 10 * 1000);
		super.onResume();
	}

}
