package torvedor.manbu.app.activity;

import android.graphics.Color;
import android.os.SystemClock;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Loads the current device's track between two times ("lat,lng,time;...", oldest first) and plays
 * it back: every 300 ms the track marker moves to the next point and the line grows. The progress
 * dialog closes once the track is loaded; refreshHandler (ProgressHandler) shows the playback bar
 * (2), the progress (0) and the bottom bar again at the end (1).
 */
final class TrackPlaybackRunnable implements Runnable {
	final CopyOfgaodeMapActivity activity;
	final String start, end;

	TrackPlaybackRunnable(CopyOfgaodeMapActivity activity, String start, String end) {
		this.activity = activity;
		this.start = start;
		this.end = end;
	}

	/** The points of a track string; none for null or "". */
	static List<LatLng> points(String track) {
		List<LatLng> points = new ArrayList<LatLng>();
		if (track != null && track.length() > 0)
			for (String p : track.split(";")) {
				String[] f = p.split(",");
				points.add(new LatLng(Double.parseDouble(f[0]), Double.parseDouble(f[1])));
			}
		return points;
	}

	@Override
	public final void run() {
		List<LatLng> points;
		try {
			points = points(ApiClient.getTrackData(DeviceSession.currentDevice.getSerialnumber(), start, end));
		} finally {
			activity.progressDialog.dismiss();
		}
		if (points.isEmpty()) {
			activity.runOnUiThread(() -> activity.showToast("当前时间段内没有轨迹数据"));
			return;
		}
		activity.count = points.size();
		activity.refreshHandler.sendEmptyMessage(2);
		for (LatLng p : points) {
			activity.runOnUiThread(() -> step(p));
			activity.refreshHandler.sendEmptyMessage(0);
			SystemClock.sleep(300);
		}
		activity.refreshHandler.sendEmptyMessage(1);
	}

	/** Adds the point to the screen's track and draws the track line through it. */
	static void extendTrack(CopyOfgaodeMapActivity activity, LatLng p) {
		activity.trackPoints.add(p);
		if (activity.trackLine == null)
			activity.trackLine = activity.aMap.addPolyline(new PolylineOptions().color(Color.BLUE).width(6F)
					.addAll(activity.trackPoints));
		else
			activity.trackLine.setPoints(activity.trackPoints);
	}

	private void step(LatLng p) {
		if (activity.trackMarker == null)
			activity.trackMarker = activity.aMap.addMarker(new MarkerOptions().position(p)
					.title(DeviceSession.currentDevice.getDeviecName())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.markericon)));
		else
			activity.trackMarker.setPosition(p);
		extendTrack(activity, p);
		activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(p, activity.zoomLevel));
	}
}
