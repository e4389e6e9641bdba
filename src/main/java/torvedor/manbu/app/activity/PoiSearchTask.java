/*
 * AsyncTask that runs a keyword POI search in the configured city. Back on the UI thread, it
 * either starts a separate thread to fetch the first result page or shows a failure toast.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.util.AppConfig;
import torvedor.manbu.cc.util.MessageUtil;

final class PoiSearchTask extends AsyncTask {

	PoiSearchTask(GaodeMapLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeMapLocationActivity activity;

	private PoiPagedResult searchPoi(String...  keywordStrings) {
		// Only the first keyword is used; any further arguments are ignored.
		String keywords = keywordStrings[0];
		PoiSearch poiSearch = new PoiSearch(activity, new PoiSearch.Query(
				keywords, "", AppConfig.cityCode));
		poiSearch.setPageSize(10); // 设置每页最多返回多少条poiitem
		// 执行搜索函数
		PoiPagedResult poiResult = null;
		try {
			poiResult = poiSearch.searchPOI();
		} catch (AMapException e) {
			e.printStackTrace();
		}
		// The result is null when the search throws, and onPostExecute turns that into the
		// key_failed toast.
		return poiResult;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return searchPoi((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object o) {
		PoiPagedResult poiResult = (PoiPagedResult) o;
		if (poiResult != null) {
			// Page loading runs on a new thread because onPostExecute runs on the UI thread.
			Thread fetcher = new Thread(new PoiPageFetcher(this, poiResult));
			fetcher.start();
		} else {
			MessageUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.key_failed));
		}
	}
}
