/*
 * Activity that lists users in four categories chosen by tabs, loading pages on background
 * threads. onCreate sets up the title, the add button, a cancelable progress dialog and the tab
 * views, then starts loadTask. doClick resets paging, highlights the chosen tab, sets category and
 * starts loadTask again. The search, callback, load, refresh and handler objects are built in
 * field initializers with this activity. refreshList ends an XListView pull refresh or load-more.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.UserListAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.DeviceSelectListener;
import torvedor.manbu.cc.entity.UserSearchOpt;
import torvedor.manbu.cc.entity.UserSet;
import torvedor.manbu.cc.view.XListView;

public class userlistActivity extends BaseActivity {
	 
	UserSet userSet;
	ProgressDialog progressDialog;
	protected XListView listView;
	protected UserListAdapter adapter;
	
	LinearLayout tabFirst; // 布局1
	LinearLayout tabThird; // 布局2
	LinearLayout tabSecond; // 布局3
	LinearLayout tabFourth; // 布局4
	
	Handler uiHandler;
	
	 
	UserSearchOpt searchOpt;
	
	/**
	 * Pages start at 1; doClick resets pageIndex, pageSize and pageCount to these start values on each
	 * tab change.
	 */
	int pageIndex=1;
	int pageSize=20;
	int pageCount=1;
	/**
	 * Selected tab, 1 to 4, matching main_tab_search1 to main_tab_search4; it starts at 1.
	 */
	int category = 1; 
	
	/**
	 * These objects are created during construction, before onCreate assigns any views.
	 */
	private View.OnClickListener searchClickListener = new UserSearchClickListener(this);
	DeviceSelectListener callback = new UserSearchCallback(this);
	
	private Runnable loadTask = new UserListLoadRunnable(this);

	@Override
	public void btn_return(View view) {
		finish();
	} 
	XListView.IXListViewListener listViewListener = new UserListRefreshListener(this);
	
	Handler refreshHandler = new UserListHandler(this);

	// Ends the list's refresh/load state and reports the refresh time
	static void refreshList(userlistActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh time is stamped from the device clock in its locale format, after both
		// refresh and load-more are stopped.
		activity.listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(activity.getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();
	}

	public void doClick(View view){
		pageCount=1;
		pageIndex=1;
		pageSize=20;
		
		// All four tabs are cleared before one is highlighted. A known id ends with one
		// highlighted tab; an unknown id leaves none highlighted and keeps the previous category.
		tabFirst.setBackgroundDrawable(null);
		tabThird.setBackgroundDrawable(null);
		tabSecond.setBackgroundDrawable(null);
		tabFourth.setBackgroundDrawable(null);
		switch (view.getId()) {
		case R.id.main_tab_search1:
			category=1;
			tabFirst.setBackgroundResource(R.drawable.notify_background1);
			break;
		case R.id.main_tab_search2:
			tabSecond.setBackgroundResource(R.drawable.notify_background1);
			category=2;
			break;
		case R.id.main_tab_search3:
			category=3;
			tabThird.setBackgroundResource(R.drawable.notify_background1);
			break;
		case R.id.main_tab_search4:
			category=4;
			tabFourth.setBackgroundResource(R.drawable.notify_background1);
			break;
		}
		// Each click starts a separate thread running the same loadTask with the reset paging.
		new Thread(loadTask).start();
		
	}
 
 
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlistview);
		
		 TextView title = (TextView) findViewById(R.id.titleText);
		 title.setText(getString(R.string.userlist_myuserlist));
		 
		
		 
		// The return_ib view shows the add icon here and gets searchClickListener.
		ImageView add = (ImageView) findViewById(R.id.return_ib);
		add.setImageResource(R.drawable.add_ib_selector);
		add.setOnClickListener(searchClickListener);
		
		
		
		// The dialog is shown before loading starts, and setCancelable(true) lets the back key
		// dismiss it.
		progressDialog = ProgressDialog.show(this, getResources().getString(R.string.prompt_loading), getResources().getString(R.string.prompt_pleasewait), true);
		progressDialog.setCancelable(true);
		
		uiHandler = new Handler();

		// The tab views are assigned here, and doClick needs all four of them because it clears
		// each one.
		tabFirst = (LinearLayout) findViewById(R.id.main_tab_search1);

		tabThird = (LinearLayout) findViewById(R.id.main_tab_search3);

		tabSecond = (LinearLayout) findViewById(R.id.main_tab_search2);
		tabFourth = (LinearLayout) findViewById(R.id.main_tab_search4);
		 
		// The first load uses the default category 1 and page 1 with 20 rows.
		new Thread(loadTask).start();
		
		// Registering with AppManager comes after the load thread is started.
		AppManager.getInstance().addActivity(this);
		
	}

}
