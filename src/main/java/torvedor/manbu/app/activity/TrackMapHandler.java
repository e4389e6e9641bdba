/*
 * All handled messages share activity.routePoints and activity.routeLine, so polled positions in
 * mode 2 and a loaded history track add to the same list and are drawn as one line. The marker,
 * line and camera are created lazily and reused on later messages.
 */
package torvedor.manbu.app.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * CopyOfgaodeMapActivity1's UI-thread handler; each message hides the title's progress bar.
 * 0: the polled position of currentDevice: the marker moves there and, in mode 2, the route line
 * grows. 1: a loaded history track (obj: its points): a line with start and end markers, or a
 * toast when there are none. 2: polling stopped.
 */
final class TrackMapHandler extends Handler {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapHandler(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Message 2 has no branch of its own, so hiding the bar is all it does.
		activity.progressBar.setVisibility(View.GONE);
		// Message 0 with no current device only hides the bar.
		if (msg.what == 0 && DeviceSession.currentDevice != null) {
			LatLng p = new LatLng(DeviceSession.currentDevice.getOffsetLat(), DeviceSession.currentDevice.getOffsetLng());
			String name = DeviceSession.currentDevice.getDeviecName();
			// The first position creates the marker; later ones move it and refresh its title, so
			// only one device marker is kept.
			if (activity.deviceMarker == null)
				activity.deviceMarker = activity.map.addMarker(new MarkerOptions().position(p).title(name)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked)));
			else {
				activity.deviceMarker.setPosition(p);
				activity.deviceMarker.setTitle(name);
			}
			int n = activity.routePoints.size();
			// The n == 0 test keeps get(n - 1) from reading index -1. A position equal to the last
			// route point is skipped: with routePoints [A, B] and p equal to B, nothing is added
			// and no line is redrawn.
			if (activity.mode == 2 && (n == 0 || !p.equals(activity.routePoints.get(n - 1))))
				line(p);
			// zoomLevel is kept in step by TrackMapZoomListener, so following the device does not
			// reset the user's zoom.
			activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(p, activity.zoomLevel));
		} else if (msg.what == 1) {
			@SuppressWarnings("unchecked")
			List<LatLng> points = (List<LatLng>) msg.obj;
			if (points.isEmpty()) {
				activity.showToast("当前时间段内没有轨迹数据");
				return;
			}
			// Points are appended rather than replacing earlier ones, so the line also passes
			// through any positions already collected.
			activity.routePoints.addAll(points);
			drawRoute();
			LatLng first = points.get(0), last = points.get(points.size() - 1);
			activity.startMarker = activity.map.addMarker(new MarkerOptions().position(first).title("起点"));
			activity.endMarker = activity.map.addMarker(new MarkerOptions().position(last).title("终点"));
			activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(first, activity.zoomLevel));
		}
	}

	private void line(LatLng p) {
		activity.routePoints.add(p);
		drawRoute();
	}

	private void drawRoute() {
		// The polyline is created once; afterwards setPoints redraws it with the whole list.
		if (activity.routeLine == null)
			activity.routeLine = activity.map.addPolyline(new PolylineOptions().color(Color.BLUE).width(6F)
					.addAll(activity.routePoints));
		else
			activity.routeLine.setPoints(activity.routePoints);
	}
}
