/*
 * Shows the device list in a pull-to-refresh XListView. DeviceListFetchTask loads devices on a
 * worker thread, and DeviceListCallback runs on the UI thread when handler receives a message. The
 * refresh and item-click listeners are created with the activity. pageIndex, pageSize, pageCount
 * and lastRowCount are the paging state these classes share.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;

import java.util.Date;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.view.XListView;

/**
 * 设备列表：HomeActivity 的设备页，也由各设备菜单的“切换设备”打开。
 */
public class DevicelistActivity extends BaseActivity {
	static final String TAG = DevicelistActivity.class.getName();
	ProgressDialog progressDialog;
	MobileDevicAndLocationSet deviceSet;
	DeviceSearchOpt searchOpt;
	XListView listView;
	DeviceListAdapter3 adapter;
	int pageIndex = 1;
	int pageSize = 20;
	int pageCount = 1;
	int lastRowCount = 0;
	XListView.IXListViewListener listViewListener = new DeviceListRefreshListener(this);
	AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);
	Handler handler = new Handler(new DeviceListCallback(this));
	Handler delayHandler = new Handler();

	/** Ends pull-to-refresh and load-more alike. */
	static void endListLoad(DevicelistActivity a) {
		// Both stop calls are made, because the same helper ends either gesture without knowing
		// which one is active.
		a.listView.stopRefresh();
		a.listView.stopLoadMore();
		// The label uses the device locale's date-time format for the current moment.
		a.listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		a.showMessage("加载成功");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device1_main);
		AppManager.getInstance().addActivity(this);
		progressDialog = ProgressDialog.show(this, getStr(R.string.main_wait_title),
				getStr(R.string.main_wait_message), true);
		// Back can dismiss the wait dialog, but the fetch thread keeps running and its result
		// still reaches handler.
		progressDialog.setCancelable(true);
		new Thread(new DeviceListFetchTask(this)).start();
	}
}
