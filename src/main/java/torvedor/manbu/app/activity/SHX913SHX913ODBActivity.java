/*
 * Opens with a cancellable loading dialog, takes the serial number from the current device and
 * starts loadTask on a background thread. Results come back through uiHandler, whose callback is
 * an SHX913LoadHandler bound to this activity. onDataLoaded then ends the list's refresh and
 * load-more states. Package-private fields such as listView, params and responses can be reached
 * by the helper classes in this package that receive this activity.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter2;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.SHX913Response;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;
import torvedor.manbu.cc.view.XListView.IXListViewListener;

/**
 * Loads SHX913 records for the current device in the background into a pull-to-refresh list.
 */
public class SHX913SHX913ODBActivity extends BaseActivity {
	static final String TAG = SHX913SHX913ODBActivity.class.getName();
	ProgressDialog progressDialog;

	final void showToast(String text) {
		Toast.makeText(this, text,
				Toast.LENGTH_LONG).show();

	}

	// 停止列表的刷新和加载，并显示刷新时间
	static void onDataLoaded(SHX913SHX913ODBActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(activity.getApplicationContext(), "加载成功",
				Toast.LENGTH_LONG).show();
	}

	XListView listView;
	Handler handler;
	DeviceListAdapter2 adapter;
	private String statusText;
	List<SHX913Response> responses = null;

	/**
	 * Created during field initialisation, so it binds to the looper of the thread constructing
	 * the activity, which on Android is the main thread.
	 */
	Handler uiHandler = new Handler(new SHX913LoadHandler(this));

	// 每页装载的条数
	private int currentPage = 1;
	private int pageSize = 20;
	private int startPage = 1;// 显示起始页面
	int count = 0;
	/**
	 * Used only while no device is selected; onCreate replaces it with the current device's serial
	 * number.
	 */
	String serialNumber = "606";

	Map<String, String> params = new HashMap<String, String>();


	// 刷新处理
	IXListViewListener listViewListener = new SHX913RefreshListener(this);

	Runnable loadTask = new SHX913LoadTask(this);

	public void btn_add(View v) {
		openActivity(new Intent(getApplicationContext(),
				DRS_SelectTypeActivity.class));
	}

	@Override
	public void btn_return(View v) {
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must come before setContentView, so it is called even before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx913_shx913_odb);
		handler = new Handler();

		// On a new instance progressDialog is null, so the indeterminate loading dialog appears
		// before the load starts. statusText is set only inside this block.
		if (progressDialog == null) {
			Resources resources = this.getResources();
			String title = resources.getString(R.string.loading);
			String subTitle = resources.getString(R.string.please_wait_a_moment);
			statusText = resources.getString(R.string.text_load_completed);
			progressDialog = ProgressDialog.show(this, title, subTitle, true);
		}

		if(DeviceSession.currentDevice!=null){
			this.serialNumber = DeviceSession.currentDevice.getSerialnumber();
		}
		progressDialog.setCancelable(true);

		// serialNumber is settled before the load thread starts.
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
