/* Stand-in for AMap Marker: its state; each change (and showing or hiding its info window) is reported to the AMap that made it. */
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
	private LatLng position;
	private String title, snippet;
	private boolean infoWindowShown;
	private final Consumer<Marker> changed;

	public Marker(MarkerOptions options, Consumer<Marker> changed) {
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		this.changed = changed;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		changed.accept(this);
	}

	public void setTitle(String title) {
		this.title = title;
		changed.accept(this);
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
		changed.accept(this);
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
		changed.accept(this);
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
		changed.accept(this);
	}
}
