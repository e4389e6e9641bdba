/* Stand-in for Baidu map SDK v2 MyLocationOverlay: draws its LocationData as a dot in its accuracy circle. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import mapstub.Places;

public class MyLocationOverlay extends Overlay {
	LocationData data;

	public MyLocationOverlay(MapView view) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (data == null)
			return;
		Point p = view.getProjection().px(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		float r = (float) Places.pixels(data.accuracy, view.zoom);
		canvas.drawCircle(p.x, p.y, r, paint(0x403a7bd5, Paint.Style.FILL));
		canvas.drawCircle(p.x, p.y, 10, paint(0xff3a7bd5, Paint.Style.FILL));
	}
}
