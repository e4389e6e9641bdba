/*
 * Runs the second area alarm screen, where one XListView shows either the type-13 devices or the
 * speed-camera records. onCreate starts EDogDevicesAndRecordsLoadTask on a thread; it fills
 * deviceSet and edogDataSet and posts to dataHandler, whose EDogRecordsCallback rebuilds the
 * records adapter on the main thread. switchTab swaps the list's adapter and item listener between
 * the two sets.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.view.XListView;

/**
 * Area alarm, second form: one list showing the type-13 devices (tab 1, tap opens the SHX606 menu)
 * or the speed-camera records (tab 2, tap opens the map).
 */
public class EDogMainActivity1 extends BaseActivity {
	MobileDevicAndLocationSet deviceSet;
	DeviceSearchOpt deviceSearchOpt;
	/**
	 * pageIndex and pageSize only feed the first device request; the load task skips that request
	 * once deviceSet is set.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int deviceCount;
	int pageCount = 1;
	Map<String, Object> params = new HashMap<String, Object>();
	EDOGDDataSet edogDataSet;
	/**
	 * Created along with the activity on the main thread, so its callback runs on the main looper
	 * and may touch the views.
	 */
	Handler dataHandler = new Handler(new EDogRecordsCallback(this));
	Handler refreshHandler;
	XListView listView;
	String refreshTime;
	DeviceListAdapter adapter;
	View firstTab, secondTab;
	// The loaded records show first, so the records tab starts selected.
	int selectedTabId = R.id.edog_tab_second;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edog_main1);
		refreshHandler = new Handler();
		firstTab = findViewById(R.id.edog_tab_first);
		secondTab = findViewById(R.id.edog_tab_second);
		View.OnClickListener tabListener = new TabClickListener(this);
		firstTab.setOnClickListener(tabListener);
		secondTab.setOnClickListener(tabListener);
		listView = (XListView) findViewById(R.id.xlv_edog);
		listView.setXListViewListener(new XListRefreshListener(this));
		listView.initList();
		new Thread(new EDogDevicesAndRecordsLoadTask(this)).start();
		AppManager.getInstance().addActivity(this);
	}

	void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();
	}

	void switchTab(int tabId) {
		if (tabId == R.id.edog_tab_second) {
			// Reusing dataHandler makes the records tab rebuild its adapter from edogDataSet; with
			// no data the callback leaves the list as it is.
			dataHandler.sendEmptyMessage(0);
		} else if (deviceSet != null) {
			DeviceListAdapter3 devices = new DeviceListAdapter3(this);
			devices.setData(deviceSet.getRows());
			listView.setOnItemClickListener(new DeviceDetailClickListener(this));
			listView.setAdapter(devices);
		}
	}
}
