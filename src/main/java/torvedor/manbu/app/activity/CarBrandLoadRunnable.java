/*
 * Fetches the car brand list in the background. It keeps the first comma field of each
 * semicolon-separated entry in activity.brands.
 */
package torvedor.manbu.app.activity;

import java.util.Map;

import torvedor.manbu.cc.net.api.ApiClient;

final class CarBrandLoadRunnable implements Runnable {
	
	final ActivityToggleCarType activity;
	
	CarBrandLoadRunnable(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	//查询品牌信息
	public final void run() {
		try {
			String result = ApiClient.request("SearchCarBrandList", (Map<String,Object>)null);
			// For example, "A,1;B,2" gives {"A","B"}. If the request throws, brands keeps its
			// previous value.
			activity.brands = result.split(";");
			for(int i=0;i<activity.brands.length;i++) {
				activity.brands[i] = activity.brands[i].split(",")[0];
			}
		}
		catch(Exception e) {
			
		}
	}
}
