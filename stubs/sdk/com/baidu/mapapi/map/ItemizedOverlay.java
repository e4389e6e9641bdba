/* Stand-in for Baidu map SDK v2 ItemizedOverlay: a list of OverlayItems, each drawn as a dot at its point (markers are not drawn). */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView view) {
	}

	public void addItem(Item item) {
		items.add(item);
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		for (Item i : items)
			dot(canvas, view, i.point, 0xffe53935);
	}
}
