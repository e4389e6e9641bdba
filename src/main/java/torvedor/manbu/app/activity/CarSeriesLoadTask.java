/*
 * Loads the series names of one brand in the background. On the UI thread it shows them in a
 * choice dialog tied to the sub button.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;

final class CarSeriesLoadTask extends AsyncTask<String, Void, String[]> {
	
	final ActivityToggleCarType activity;
	
	CarSeriesLoadTask(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	private static String[] searchCarSeries(String...carbrand) {
		String[] seriesNames = null;
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the first argument is sent, as BrandName.
		map.put("BrandName", carbrand[0]);
		try {
			String result = ApiClient.request("SearchAllCarCarSeriesList", map);
			// Each semicolon entry keeps its first comma field, so "X,9;Y,4" becomes {"X","Y"}.
			// Any exception, including one from a null reply, returns null.
			seriesNames = result.split(";");
			for(int i=0;i<seriesNames.length;i++) {
				seriesNames[i] = seriesNames[i].split(",")[0];
			}
		}
		catch(Exception e) {
			seriesNames = null;
		}
		return seriesNames;
	}
	
	protected final String[] doInBackground(String... params) {
		return searchCarSeries(params);
	}
	
	//获取车系查询结果
	@Override
	protected final void onPostExecute(String[] seriesNames) {
		// A null result opens no dialog.
		if(seriesNames != null) {
			ActivityToggleCarType.showChoiceDialog(activity, seriesNames, "请选择一个车系", R.id.button_CarType_Sub);
		}
	}
}
