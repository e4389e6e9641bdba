/*
 * Shows the device list in an XListView with pull-to-refresh and load-more. onCreate optionally
 * retitles the header for safety settings, shows a cancelable progress dialog, and starts
 * OBDDeviceListFetchTask on a new thread. The refresh, item-click and fetch objects are created at
 * construction with a reference to this activity, and DeviceListReadyHandler handles messages
 * through messageHandler. onLoad finishes a refresh or load-more.
 */
package torvedor.manbu.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.view.XListView;

@SuppressLint("HandlerLeak")
@SuppressWarnings("deprecation")
public class OBDDevicelistActivity extends BaseActivity {
	static final String tag = OBDDevicelistActivity.class.getName();
	/**
	 * Static and shared by all instances. MainActivity sets it before opening this screen, and it
	 * is read only in onCreate.
	 */
	public static boolean safeSettingMode = false;
	ProgressDialog progressDialog;
	public DeviceSearchOpt searchOpt;
	XListView listView;
	Handler refreshHandler;
	DeviceListAdapter3 adapter;
	private String title;

	MobileDevicAndLocationSet deviceSet = null;
	/**
	 * Created during construction, so the handler is bound to the main thread's looper and passes
	 * messages to DeviceListReadyHandler.
	 */
	Handler messageHandler = new Handler(new DeviceListReadyHandler(this));

	/**
	 * Stops both the refresh and load-more indicators, then stamps the time with the deprecated
	 * Date.toLocaleString and shows a toast. Because it touches views, it must run on the UI
	 * thread.
	 */
	void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void btn_return(View v) {
		this.finish();
	}

	/**
	 * Paging is one-based with 20 items per page. totalCount is the number of rows shown, set by
	 * the first load and each load-more.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int nextPage = 1;
	int totalCount = 0;

	/**
	 * These are built before onCreate runs, while the views are still null, so they may use views
	 * only when the list calls them back.
	 */
	XListView.IXListViewListener listViewListener = new OBDDeviceListRefreshListener(this);
	AdapterView.OnItemClickListener itemClickListener = new OBDDeviceItemClickListener(
			this);
	Runnable loadTask = new OBDDeviceListFetchTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_device1_main);
		AppManager.getInstance().addActivity(this);

		if (safeSettingMode) {
			TextView header = (TextView) this.findViewById(R.id.hdr_title);
			header.setText("安全设置");
		}
		refreshHandler = new Handler();

		String waitTitle = getResources().getString(R.string.main_wait_title);
		String message = getResources().getString(R.string.main_wait_message);
		this.title = getResources().getString(R.string.DeviceList);
		// The dialog is shown before the fetch thread starts, so it is already up when the fetch
		// begins.
		progressDialog = ProgressDialog.show(this, waitTitle, message, true);
		progressDialog.setCancelable(true);
		new Thread(loadTask).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
