/* Stand-in for Baidu map SDK v2 PopupOverlay: no popups of its own (the app shows its popups as MapView children). */
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {
	public PopupOverlay(MapView view, PopupClickListener listener) {
	}
}
