/*
 * Lists every plan of App_MyLocationBaidu.walkingRouteResult through RouteListAdapter, with a taxi
 * price line built from the same result.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.baidu.mapapi.search.MKRoutePlan;

import java.util.ArrayList;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.RouteListAdapter;
import torvedor.manbu.cc.common.AppManager;

/**
 * 显示路线搜索结果的Activity
 * 
 */
public class BaiduSearchResultActivity extends BaseActivity {
	ArrayList<MKRoutePlan> planList = new ArrayList<MKRoutePlan>();
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sr_list);
		listView = (ListView) findViewById(R.id.lv_sr_children);
		planList.clear();
		// walkingRouteResult must be set before this screen starts. With getNumPlan returning 3,
		// plans 0, 1 and 2 are added in that order.
		int n = App_MyLocationBaidu.walkingRouteResult.getNumPlan();
		String taxiNotice = "打的参考价格"
				+ App_MyLocationBaidu.walkingRouteResult.getTaxiPrice();
		for (int i = 0; i < n; i++) {
			planList.add(App_MyLocationBaidu.walkingRouteResult.getPlan(i));
		}
		RouteListAdapter adapter = new RouteListAdapter(BaiduSearchResultActivity.this, planList,
				taxiNotice);
		listView.setAdapter(adapter);
		AppManager.getInstance().addActivity(this);
	}
}
