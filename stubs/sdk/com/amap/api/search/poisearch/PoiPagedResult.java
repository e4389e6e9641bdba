/* Stand-in for AMap old search SDK PoiPagedResult: the found places in pages (1-based; out of range: empty). */
package com.amap.api.search.poisearch;

import com.amap.api.search.core.AMapException;

import java.util.List;

public class PoiPagedResult {
	private final List<PoiItem> items;
	private final int pageSize;

	PoiPagedResult(List<PoiItem> items, int pageSize) {
		this.items = items;
		this.pageSize = pageSize;
	}

	public List<PoiItem> getPage(int page) throws AMapException {
		int from = Math.max(0, Math.min(items.size(), (page - 1) * pageSize));
		return items.subList(from, Math.min(items.size(), from + pageSize));
	}
}
