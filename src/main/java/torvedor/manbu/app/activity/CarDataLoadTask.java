/*
 * Loads car types for one series in the background. It sends the search box as the opt parameter,
 * splits the reply into names and ids, and then opens the series choice dialog on the UI thread.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.CarDataSearchBox;
import torvedor.manbu.cc.net.api.ApiClient;

final class CarDataLoadTask extends AsyncTask<CarDataSearchBox, Void, String[]> {
	
	final ActivityToggleCarType activity;
	
	CarDataLoadTask(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	private String[] searchCarData(CarDataSearchBox...dataSearch) {
		String[] seriesNames = null;
		// The search box's toString output is placed directly into the parameter text, so that
		// text must fit inside the braces.
		String params = "{opt:" + dataSearch[0] + "}";
		try {
			String result = ApiClient.send("SearchCarDataStr", params);
			seriesNames = result.split(";");
			// carTypeIds is cleared and refilled in the same order as the returned names. That way
			// a dialog index matches the id at the same index.
			activity.carTypeIds.clear();
			for(int i=0;i<seriesNames.length;i++) {
				String[] array =seriesNames[i].split(",");
				// Each entry is id,name. For example, "7,Sedan" gives the name Sedan and the id 7.
				// An entry without a comma throws, and the whole result becomes null.
				seriesNames[i] = array[1];
				activity.carTypeIds.add(array[0]);
			}
		}
		catch(Exception e) {
			seriesNames = null;
		}
		return seriesNames;
	}
	
	protected final String[] doInBackground(CarDataSearchBox... params) {
		return searchCarData(params);
	}
	
	//获取车型查询结果
	@Override
	protected final void onPostExecute(String[] seriesNames) {
		// A null result means failure, so no dialog opens.
		if(seriesNames != null) {
			ActivityToggleCarType.showChoiceDialog(activity, seriesNames, "请选择一个车型", R.id.button_CarType_Series);
		}
	}
}
