/*
 * Shows, in a pull-to-refresh list, the travel history of the device passed in through the
 * "DEVICE" intent extra. onCreate sets the title, shows a cancellable loading dialog, reads the
 * device and then starts loadTask on a background thread. Results come back through uiHandler,
 * whose callback is an UnicomHistoryLoadHandler bound to this activity. The refresh and item-click
 * listeners are also fields built around this activity. onDataLoaded ends the list's refresh and
 * load-more states once data arrives.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.HistoryAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.view.XListView;
import torvedor.manbu.cc.view.XListView.IXListViewListener;

public class UnicomHistoryListActivity extends BaseActivity {
	static final String TAG = DevicelistActivity.class.getName();
	ProgressDialog progressDialog;

	XListView listView;
	Handler handler;
	HistoryAdapter adapter;
	private String statusText;
	MobileDevicAndLocation device;
	MobileCartHistoreSet history = null;
	Handler uiHandler = new Handler(new UnicomHistoryLoadHandler(this));

	// 每页装载的条数
	int currentPage = 1;
	/**
	 * Paging starts at page 1 with 20 rows per page. These fields and searchOpt are
	 * package-private, so helper classes in this package can read and change them.
	 */
	int pageSize = 20;
	int startPage = 1;// 显示起始页面
	int count = 0;
	
	public MobileCartHistoreSearchOpt searchOpt;

	// 刷新处理
	IXListViewListener listViewListener = new UnicomHistoryRefreshListener(this);

	AdapterView.OnItemClickListener itemClickListener = new UnicomHistoryItemClickListener(this);

	Runnable loadTask = new UnicomHistoryLoadTask(this);

	@Override
	public void btn_return(View v) {
		finish();
	}

	final void showToast(String text) {
		android.widget.Toast.makeText(this, text,
				android.widget.Toast.LENGTH_LONG).show();
	}

	// 停止列表的刷新和加载，并显示刷新时间
	static void onDataLoaded(UnicomHistoryListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(activity.getApplicationContext(), "加载成功",
				Toast.LENGTH_LONG).show();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must come before setContentView, so it runs first, even before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_list);
		TextView titileText = (TextView) findViewById(R.id.text_title);
		titileText.setText(this.getString(R.string.travel_history));
		handler = new Handler();

		if (progressDialog == null) {
			Resources resources = this.getResources();
			String title = resources.getString(R.string.loading);
			String subTitle = resources
					.getString(R.string.please_wait_a_moment);
			statusText = resources.getString(R.string.text_load_completed);
			progressDialog = ProgressDialog.show(this, title, subTitle, true);
		}

		// If the extra is missing, device is null. A value of another type makes the cast throw
		// ClassCastException.
		device = (MobileDevicAndLocation) this.getIntent().getSerializableExtra("DEVICE");

		progressDialog.setCancelable(true);

		// The load thread starts last, after the title, the dialog and the device are in place.
		new Thread(loadTask).start();


        AppManager.getInstance().addActivity(this);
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
