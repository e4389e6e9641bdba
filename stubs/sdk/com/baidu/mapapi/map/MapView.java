/*
 * Stand-in for Baidu map SDK v2 MapView: a ViewGroup keeping camera (centre, zoom), flags and
 * overlays, drawn as plain shapes on a plain ground (no tiles). A child with MapView.LayoutParams
 * sits centred above its GeoPoint (x,y pixels when null), plus x,y. It takes every touch.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(39915000, 116404000);
	float zoom = 12;
	boolean traffic, satellite;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * Shows no zoom buttons in this stub, unlike Baidu's MapView.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void setTraffic(boolean on) {
		traffic = on;
		invalidate();
	}

	public void setSatellite(boolean on) {
		satellite = on;
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	void moved() {
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		measureChildren(widthSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), x = 0, y = 0;
			// The alignment is ignored: the child always sits bottom-centre at its point, plus
			// x,y.
			if (v.getLayoutParams() instanceof LayoutParams) {
				LayoutParams p = (LayoutParams) v.getLayoutParams();
				Point o = p.point == null ? new Point() : projection.px(p.point);
				x = o.x + p.x - w / 2;
				y = o.y + p.y - h;
			}
			v.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satellite ? 0xff3b4a3b : 0xfff2efe9);
		for (Overlay o : overlays)
			o.draw(canvas, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;
		public int x, y, alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			this(width, height, point, 0, 0, alignment);
		}

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
