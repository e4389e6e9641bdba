/*
 * Runs the area alarm screen: onCreate wires the two tabs and the select and add buttons, then
 * starts two background threads, one of which fills deviceSet and recentEdogDataSet and sends
 * handler message 0. showTabList swaps which of the two lists is visible, and endListLoad closes a
 * refresh of the paged list. Adding a record needs a device first: doSelect opens the device
 * dialog, whose listener sets selectedText and hasSelection, and doAdd checks that flag.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter;
import torvedor.manbu.cc.adapter.EDogAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.dialog.DeviceListDialog;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.view.XListView;

/**
 * Area alarm (speed-camera records): tab 1 the three latest records, tab 2 the paged list.
 */
public class EDogMainActivity extends BaseActivity {
	/**
	 * Written by EDogDevicesAndRecentLoadTask on its own thread; it stays null until that request
	 * returns.
	 */
	MobileDevicAndLocationSet deviceSet;
	/**
	 * Cleared by the load task and refilled with its "Opt" search.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	EDOGDDataSet recentEdogDataSet;
	EDOGDDataSet edogDataSet;
	int pageCount = 1;
	EDogAdapter listAdapter;
	ListView listView;
	XListView edogListView;
	DeviceListAdapter edogAdapter;
	XListView.IXListViewListener listViewListener = new EDogListRefreshListener(this);
	Handler handler = new EDogHandler(this);
	Handler delayHandler;
	View firstTab, secondTab;
	int selectedTabId;
	TextView selectedText;
	/**
	 * Set only by EDogDeviceSelectListener after a non-empty choice; doAdd reads it.
	 */
	boolean hasSelection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edog_main);
		delayHandler = new Handler();
		firstTab = findViewById(R.id.edog_tab_first);
		secondTab = findViewById(R.id.edog_tab_second);
		listView = (ListView) findViewById(R.id.lv_edog_recent);
		edogListView = (XListView) findViewById(R.id.xlv_edog);
		selectedText = (TextView) findViewById(R.id.tv_edog_selected);
		View.OnClickListener tabListener = new EDogTabClickListener(this);
		firstTab.setOnClickListener(tabListener);
		secondTab.setOnClickListener(tabListener);
		View.OnClickListener clickListener = new EDogClickListener(this);
		findViewById(R.id.btn_edog_select).setOnClickListener(clickListener);
		findViewById(R.id.btn_edog_add).setOnClickListener(clickListener);
		// The network calls run off the main thread; their results reach the views through
		// handler.
		new Thread(new EDogDevicesAndRecentLoadTask(this)).start();
		new Thread(new EDogLoadTask(this)).start();
		AppManager.getInstance().addActivity(this);
	}

	// Ends the pull-to-refresh / load-more of the paged list.
	static void endListLoad(EDogMainActivity activity) {
		activity.edogListView.stopRefresh();
		activity.edogListView.stopLoadMore();
		activity.edogListView.setRefreshTime("刷新时间" + new Date().toLocaleString());
	}

	// Shows the list of the given tab.
	static void showTabList(EDogMainActivity activity, int tabId) {
		// Any id other than the two tabs hides both lists; e.g. edog_tab_first shows listView and
		// hides edogListView.
		activity.listView.setVisibility(tabId == R.id.edog_tab_first ? View.VISIBLE : View.GONE);
		activity.edogListView.setVisibility(tabId == R.id.edog_tab_second ? View.VISIBLE : View.GONE);
	}

	// Picks the device the new records are for (the dialog sets DeviceSession.currentDevice).
	void doSelect(View view) {
		// Before the load task returns, deviceSet is passed as null.
		new DeviceListDialog(this, new EDogDeviceSelectListener(this), deviceSet).show();
	}

	void doAdd(View view) {
		if (hasSelection)
			openActivity(new Intent(getApplicationContext(), DRS_SelectTypeActivity.class));
		else
			showToast("请先选择设备");
	}
}
