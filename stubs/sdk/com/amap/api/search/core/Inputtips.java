/* Stand-in for AMap old search SDK Inputtips: the names of listed places starting with the keyword, in the city (name or code; none: all), posted to the main looper; an empty keyword gives no tips. */
package com.amap.api.search.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mapstub.Places;

public class Inputtips {
	public interface InputtipsListener {
		void onGetInputtips(List<String> tips);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		final List<String> tips = new ArrayList<String>();
		if (keyword != null && !keyword.isEmpty())
			for (Places.Place p : Places.startingWith(keyword, city))
				tips.add(p.name);
		if (listener != null)
			Places.post(() -> listener.onGetInputtips(tips));
	}
}
