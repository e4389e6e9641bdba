/*
 * Lists download records in a pull-to-refresh XListView. LoadDataListRunnable runs on its own
 * thread from onCreate, and its results come back through a Handler driven by
 * DataListHandlerCallback. The list listener and these helpers reach the paging counters, adapter
 * and search options through package access, and finishLoading ends a refresh or load-more cycle.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.EDOGDDataSet;
import torvedor.manbu.cc.entity.EDOGDataSearchOpt;
import torvedor.manbu.cc.view.XListView;

public class DRS_DataListActivity extends BaseActivity {
	static final String TAG = DRS_DataListActivity.class.getName();

	XListView listView;
	DeviceListAdapter dataAdapter;
	EDOGDDataSet dataSet = null;
	Handler handler = new Handler(new DataListHandlerCallback(this));
	Handler refreshHandler;
	private String titleText;
	/**
	 * Paging state: pages of 20 rows, starting at page 1.
	 */
	private int pageNumber = 1;
	private int pageSize = 20;
	private int loadedPages = 1;
	int loadCount = 0;

	/**
	 * Default type code for the query.
	 */
	private String defaultType = "606";

	Map<String, EDOGDataSearchOpt> searchOptions = new HashMap<String, EDOGDataSearchOpt>();

	// Stops the list's refresh/load indicators and reports success
	void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();
	}

	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}


	public void btn_add(View target) {
		Intent intent = new Intent(getApplicationContext(),
				DRS_SelectTypeActivity.class);

		openActivity(intent);

	}

	@Override
	public void btn_return(View target) {
		finish();
	}

	XListView.IXListViewListener listListener = new ListRefreshListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed_list);

		refreshHandler = new Handler();

		getResources().getString(R.string.data_list_loading);
		getResources().getString(R.string.data_list_empty);
		titleText = getResources().getString(R.string.title_download_records);

		// The first load starts only after the layout exists.
		new Thread(loadRunnable).start();
		AppManager.getInstance().addActivity(this);
	}

	Runnable loadRunnable = new LoadDataListRunnable(this);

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
