/* Stand-in for Baidu map SDK v2 Overlay: the base of what MapView.getOverlays() holds; the stand-in's overlays draw themselves as plain shapes. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	void draw(Canvas canvas, MapView view) {
	}

	static Paint paint(int color, Paint.Style style) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(style);
		p.setStrokeWidth(6);
		return p;
	}

	static void dot(Canvas canvas, MapView view, GeoPoint g, int color) {
		if (g != null) {
			Point p = view.getProjection().px(g);
			canvas.drawCircle(p.x, p.y, 10, paint(color, Paint.Style.FILL));
		}
	}

	static void route(Canvas canvas, MapView view, MKRoute r, int color) {
		if (r == null)
			return;
		Point a = view.getProjection().px(r.getStart()), b = view.getProjection().px(r.getEnd());
		canvas.drawLine(a.x, a.y, b.x, b.y, paint(color, Paint.Style.STROKE));
		dot(canvas, view, r.getStart(), 0xff2e7d32);
		dot(canvas, view, r.getEnd(), 0xffc62828);
	}
}
