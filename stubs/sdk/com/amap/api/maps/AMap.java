/*
 * Stand-in for AMap map: an in-memory model (camera, map type, markers, lines, circles) drawn by
 * MapSurface below as plain shapes (no tiles; starts on Beijing, zoom 10). animateCamera moves at
 * once and posts the camera callbacks. A tap on a marker goes to OnMarkerClickListener (not true:
 * shows its info window), elsewhere to OnMapClickListener. An info window is the adapter's
 * getInfoWindow, else getInfoContents, else title and snippet; one at a time; a tap on it goes to
 * OnInfoWindowClickListener.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mapstub.Places;

public class AMap {
	public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_NIGHT = 3;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
	int mapType = MAP_TYPE_NORMAL;
	boolean traffic;
	final List<Marker> markers = new CopyOnWriteArrayList<Marker>();
	final List<Polyline> lines = new CopyOnWriteArrayList<Polyline>();
	final List<CircleOptions> circles = new CopyOnWriteArrayList<CircleOptions>();
	private OnMapClickListener mapClick;
	private OnMarkerClickListener markerClick;
	private OnInfoWindowClickListener infoClick;
	private InfoWindowAdapter adapter;
	private OnCameraChangeListener cameraChange;
	MapSurface view;
	Marker infoMarker;
	View infoView;

	AMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker m = new Marker(options, this::changed);
		markers.add(m);
		redraw();
		return m;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline p = new Polyline(options, this::redraw);
		lines.add(p);
		redraw();
		return p;
	}

	/**
	 * Returns nothing here, while the AMap SDK's addCircle returns a Circle handle.
	 */
	public void addCircle(CircleOptions options) {
		circles.add(options);
		redraw();
	}

	public void clear() {
		markers.clear();
		lines.clear();
		circles.clear();
		showInfo(null);
		redraw();
	}

	public void animateCamera(CameraUpdate update) {
		final CameraPosition c = camera = CameraPosition.fromLatLngZoom(update.target, update.zoom);
		redraw();
		final OnCameraChangeListener l = cameraChange;
		if (l != null)
			Places.post(() -> {
				l.onCameraChange(c);
				l.onCameraChangeFinish(c);
			});
	}

	public int getMapType() {
		return mapType;
	}

	public void setMapType(int type) {
		mapType = type;
		redraw();
	}

	/**
	 * Only stores the flag; onDraw never reads it, so no traffic layer appears as it does in AMap.
	 */
	public void setTrafficEnabled(boolean enabled) {
		traffic = enabled;
		redraw();
	}

	public void setOnMapClickListener(OnMapClickListener l) {
		mapClick = l;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener l) {
		markerClick = l;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
		infoClick = l;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter a) {
		adapter = a;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener l) {
		cameraChange = l;
	}

	View attach(MapSurface surface) {
		view = surface;
		if (infoMarker != null)
			showInfo(infoMarker);
		return surface;
	}

	private void changed(Marker m) {
		if (m.isInfoWindowShown() != (m == infoMarker))
			showInfo(m.isInfoWindowShown() ? m : null);
		redraw();
	}

	private void showInfo(final Marker m) {
		Marker old = infoMarker;
		infoMarker = m;
		if (old != null && old != m && old.isInfoWindowShown())
			old.hideInfoWindow();
		if (view == null)
			return;
		if (infoView != null)
			view.removeView(infoView);
		infoView = null;
		if (m == null)
			return;
		View v = adapter == null ? null : adapter.getInfoWindow(m);
		if (v == null && adapter != null)
			v = adapter.getInfoContents(m);
		if (v == null) {
			TextView t = new TextView(view.getContext());
			t.setBackgroundColor(0xffffffff);
			t.setText(m.getTitle() == null ? "" : m.getTitle());
			if (m.getSnippet() != null)
				t.append("\n" + m.getSnippet());
			v = t;
		}
		v.setOnClickListener(x -> {
			if (infoClick != null)
				infoClick.onInfoWindowClick(m);
		});
		infoView = v;
		view.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void tap(float x, float y) {
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker m = markers.get(i);
			PointF p = m.getPosition() == null ? null : view.px(m.getPosition());
			if (p != null && Math.abs(p.x - x) <= 20 && y >= p.y - 48 && y <= p.y + 4) {
				if (markerClick == null || !markerClick.onMarkerClick(m))
					m.showInfoWindow();
				return;
			}
		}
		if (mapClick != null)
			mapClick.onMapClick(view.at(x, y));
	}

	private void redraw() {
		final MapSurface v = view;
		if (v != null)
			v.post(() -> {
				v.requestLayout();
				v.invalidate();
			});
	}
}

/** The plain view of an AMap: draws its shapes and places the info window; a tap goes to AMap.tap. */
final class MapSurface extends FrameLayout {
	private final AMap map;
	private float downX, downY;

	MapSurface(Context context, AMap map) {
		super(context);
		this.map = map;
		setWillNotDraw(false);
	}

	PointF px(LatLng p) {
		double d = Places.degPerPixel(map.camera.zoom);
		return new PointF((float) (getWidth() / 2.0 + (p.longitude - map.camera.target.longitude) / d),
				(float) (getHeight() / 2.0 - (p.latitude - map.camera.target.latitude) / d));
	}

	LatLng at(float x, float y) {
		double d = Places.degPerPixel(map.camera.zoom);
		return new LatLng(map.camera.target.latitude - (y - getHeight() / 2.0) * d,
				map.camera.target.longitude + (x - getWidth() / 2.0) * d);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		View v = map.infoView;
		Marker m = map.infoMarker;
		if (v != null && m != null && m.getPosition() != null) {
			PointF p = px(m.getPosition());
			int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), x = (int) p.x - w / 2, y = (int) p.y - 48 - h;
			v.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void onDraw(Canvas c) {
		c.drawColor(map.mapType == AMap.MAP_TYPE_SATELLITE ? 0xff3b4a3b : map.mapType == AMap.MAP_TYPE_NIGHT ? 0xff1e2530 : 0xfff2efe9);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (CircleOptions o : map.circles) {
			PointF q = px(o.getCenter());
			float r = (float) Places.pixels(o.getRadius(), map.camera.zoom);
			p.setStyle(Paint.Style.FILL);
			p.setColor(o.getFillColor());
			c.drawCircle(q.x, q.y, r, p);
			p.setStyle(Paint.Style.STROKE);
			p.setColor(o.getStrokeColor());
			p.setStrokeWidth(o.getStrokeWidth());
			c.drawCircle(q.x, q.y, r, p);
		}
		p.setStyle(Paint.Style.STROKE);
		for (Polyline l : map.lines) {
			Path path = new Path();
			boolean first = true;
			for (LatLng g : l.getPoints()) {
				PointF q = px(g);
				if (first)
					path.moveTo(q.x, q.y);
				else
					path.lineTo(q.x, q.y);
				first = false;
			}
			p.setColor(l.getColor());
			p.setStrokeWidth(l.getWidth());
			c.drawPath(path, p);
		}
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(4);
		p.setColor(0xffe53935);
		for (Marker m : map.markers)
			if (m.getPosition() != null) {
				PointF q = px(m.getPosition());
				c.drawLine(q.x, q.y, q.x, q.y - 30, p);
				c.drawCircle(q.x, q.y - 34, 12, p);
			}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downX = e.getX();
			downY = e.getY();
		} else if (e.getAction() == MotionEvent.ACTION_UP && Math.hypot(e.getX() - downX, e.getY() - downY) < 16)
			map.tap(e.getX(), e.getY());
		return true;
	}
}
