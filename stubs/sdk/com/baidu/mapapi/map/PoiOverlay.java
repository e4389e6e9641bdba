/* Stand-in for Baidu map SDK v2 PoiOverlay: draws each POI as a dot. */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.ArrayList;

public class PoiOverlay extends Overlay {
	ArrayList<MKPoiInfo> pois;

	public PoiOverlay(Activity activity, MapView view) {
	}

	public void setData(ArrayList<MKPoiInfo> pois) {
		this.pois = pois;
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (pois != null)
			for (MKPoiInfo p : pois)
				dot(canvas, view, p.pt, 0xffe53935);
	}
}
