/* Stand-in for AMap old search SDK PoiSearch (synchronous): listed places whose name or address holds the keyword, in the query's city (name or code; none: all); the category is not used. An empty keyword throws. */
package com.amap.api.search.poisearch;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import mapstub.Places;

public class PoiSearch {
	public static class Query {
		final String query, city;

		public Query(String query, String category, String city) {
			this.query = query;
			this.city = city;
		}
	}

	private final Query query;
	private int pageSize = 20;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setPageSize(int size) {
		pageSize = Math.max(1, size);
	}

	public PoiPagedResult searchPOI() throws AMapException {
		if (query.query == null || query.query.isEmpty())
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		List<PoiItem> items = new ArrayList<PoiItem>();
		for (Places.Place p : Places.find(query.query, query.city, 0, 0, 0))
			items.add(new PoiItem(new LatLonPoint(p.lat, p.lng), p.name));
		return new PoiPagedResult(items, pageSize);
	}
}
