/* Stand-in for Baidu map SDK v2 PopupOverlay: keeps its click listener (the app shows its popups as MapView children). */
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {
	final PopupClickListener listener;

	public PopupOverlay(MapView view, PopupClickListener listener) {
		this.listener = listener;
	}
}
