/*
 * Screen state lives in package fields; helper objects get the activity and call the static
 * methods below, which move work onto the UI thread where needed. onResume starts the poll timer
 * and onPause cancels it; reloadMap cancels it as well when switching to playback. Drawing is done
 * by loading javascript: URLs that call the page's track, marker and setCenter functions.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.DateUtil;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.util.MessageUtil;
import torvedor.manbu.cc.view.date.WheelMain;

/**
 * The map tab for English: a web map page (http://<domain>/map.html) drawn from this screen's state.
 * Mode 1 polls the current device every 10 s (DeviceLocationPollTask) and extends its trail; mode 2
 * plays back the server's track between the two times chosen in the popup (TrackLoaderRunnable).
 */
public class WebGoogleMapActivity extends BaseActivity {
	/**
	 * 1 is real time and 2 is playback; onResume always sets it back to 1.
	 */
	int mode = 1;
	/**
	 * Marker and centre position; while null, drawTrack draws only the line.
	 */
	LatLng lastLatLng;
	List<LatLng> trackPoints = new ArrayList<LatLng>();
	/**
	 * Start of the playback span; the status line shows it as "formattedTime ~ gpsTime".
	 */
	String formattedTime;
	String gpsTime;
	String trackData;
	TextView statusText;
	TextView offsetTimeView;
	TextView gpsTimeView;
	PopupWindow popupWindow;
	WheelMain wheelMain;
	ProgressDialog progressDialog;
	WebView webView;
	private Timer pollTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_google_map);
		statusText = (TextView) findViewById(R.id.tv_web_map_status);
		webView = (WebView) findViewById(R.id.wv_google_map);
		// JavaScript must be on, or the javascript: URLs built by drawTrack do nothing.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebMapUrlClient(this));
		webView.loadUrl("http://" + DeviceSession.domain + "/map.html");
		View popup = getLayoutInflater().inflate(R.layout.web_map_time_popup, null);
		offsetTimeView = (TextView) popup.findViewById(R.id.tv_offset_time);
		gpsTimeView = (TextView) popup.findViewById(R.id.tv_gps_time);
		// Default span is the whole current day, from 00:00:00 to 23:59:00.
		String today = DateUtil.formatDate(new Date());
		offsetTimeView.setText(today + " 00:00:00");
		gpsTimeView.setText(today + " 23:59:00");
		// One listener serves all three popup buttons.
		WebMapDateClickListener listener = new WebMapDateClickListener(this);
		popup.findViewById(R.id.query).setOnClickListener(listener);
		popup.findViewById(R.id.playback).setOnClickListener(listener);
		popup.findViewById(R.id.btn_web_map_apply).setOnClickListener(listener);
		popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		AppManager.getInstance().addActivity(this);
	}

	/** Back on the tab: real time again (a played-back track is dropped). */
	@Override
	protected void onResume() {
		super.onResume();
		// The trail is cleared only after playback, so a real-time trail survives pause and
		// resume.
		if (mode != 1)
			trackPoints.clear();
		mode = 1;
		// A new Timer each time, because a cancelled java.util.Timer cannot schedule again.
		pollTimer = new Timer();
		// Delay 0 and period 10000 ms: the first poll runs at once.
		pollTimer.schedule(new DeviceLocationPollTask(this), 0, 10000);
	}

	@Override
	protected void onPause() {
		pollTimer.cancel();
		super.onPause();
	}

	/** btn_web_map_time: the playback time popup. */
	public void doClick(View v) {
		// With no device the popup is not shown; a toast explains why.
		if (DeviceSession.currentDevice == null)
			showToast(getStr(R.string.current_account_no_device));
		else
			popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	static void showStatus(WebGoogleMapActivity a, String text) {
		a.statusText.setText(text);
	}

	/** Draws trackPoints and a marker at lastLatLng, centred there. */
	static void drawTrack(WebGoogleMapActivity a) {
		StringBuilder points = new StringBuilder();
		for (LatLng p : a.trackPoints)
			points.append(points.length() > 0 ? ";" : "").append(p.latitude).append(',').append(p.longitude);
		// With those points and lastLatLng (3, 4) the URL is
		// "javascript:track('1.5,2.5;3.0,4.0');marker(3.0,4.0);setCenter(3.0,4.0);".
		String js = "javascript:track('" + points + "');";
		if (a.lastLatLng != null)
			js += "marker(" + a.lastLatLng.latitude + "," + a.lastLatLng.longitude + ");setCenter("
					+ a.lastLatLng.latitude + "," + a.lastLatLng.longitude + ");";
		a.webView.loadUrl(js);
	}

	/** From TrackLoaderRunnable's thread: track data "lat,lng,time;..." becomes trackPoints. */
	static void drawTrack(final WebGoogleMapActivity a, final String data) {
		// Lists, views and the WebView are touched on the UI thread only.
		a.runOnUiThread(new Runnable() {
			public void run() {
				a.trackPoints.clear();
				a.trackPoints.addAll(TrackPlaybackRunnable.points(data));
				// The last point, the newest in the track, gets the marker and the centre.
				a.lastLatLng = a.trackPoints.get(a.trackPoints.size() - 1);
				showStatus(a, a.formattedTime + " ~ " + a.gpsTime);
				drawTrack(a);
			}
		});
	}

	static void showMessage(final WebGoogleMapActivity a, final String text) {
		a.runOnUiThread(new Runnable() {
			public void run() {
				MessageUtil.showToast(a.getApplicationContext(), text);
			}
		});
	}

	/** Mode 2: stops polling and loads the track between formattedTime and gpsTime. */
	static void reloadMap(WebGoogleMapActivity a) {
		// Polling stops for the playback; onResume later restarts it in mode 1.
		a.pollTimer.cancel();
		a.mode = 2;
		a.trackPoints.clear();
		// The dialog is shown before the loader thread starts.
		a.progressDialog = ProgressDialog.show(a, null, a.getStr(R.string.searching_selected_device));
		new Thread(new TrackLoaderRunnable(a)).start();
	}
}
