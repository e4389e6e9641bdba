/*
 * Stand-in for AMap SupportMapFragment: a support-library Fragment (so a layout's
 * <fragment class="com.amap.api.maps.SupportMapFragment" android:id="@+id/map"/> inflates it)
 * that owns one AMap from its creation and shows it in a plain view (AMap's MapSurface).
 */
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final AMap map = new AMap();

	public AMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return map.attach(new MapSurface(inflater.getContext(), map));
	}
}
