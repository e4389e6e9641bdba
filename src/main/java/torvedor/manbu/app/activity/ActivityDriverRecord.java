/*
 * Lists driving records in an ExpandableListView, loading them page by page on worker threads.
 * onCreate shows a cancelable wait dialog and starts the first DriverRecordLoader. btn_more starts
 * another loader for the next page. groupTitles and groupChildren are parallel lists, one title
 * and one child list per group. They are filled across pages, and the handler created on the UI
 * thread feeds them to the adapter.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DriverRecordAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.DriverRecord;
import torvedor.manbu.cc.entity.DriverRecordSearchOpt;
import torvedor.manbu.cc.entity.DriverRecordSet;

/** The current device's driving records: one expandable group per record. */
public class ActivityDriverRecord extends BaseActivity {
	ProgressDialog progressDialog;
	DriverRecordSearchOpt searchOpt;
	/**
	 * pageIndex counts from 1: the first load asks for page 1, and each 更多 press moves to 2, 3 and
	 * so on.
	 */
	int pageIndex = 1, pageSize = 20, pageSizeFactor = 1;
	DriverRecordSet recordPage;
	List<String> groupTitles = new ArrayList<String>();
	List<List<DriverRecord>> groupChildren = new ArrayList<List<DriverRecord>>();
	DriverRecordAdapter adapter;
	ExpandableListView listView;
	Handler handler = new DriverRecordHandler(this);

	/** 更多: the next page, whose groups DriverRecordHandler appends. */
	public void btn_more(View v) {
		// The index is raised before the thread starts, so the loader reads the new page; every
		// press advances one page, even while an earlier load is still running.
		pageIndex++;
		new Thread(new DriverRecordLoader(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_record);
		listView = (ExpandableListView) findViewById(R.id.elv_driver_record);
		listView.setOnItemClickListener(new DriverRecordItemClickListener(this));
		// Only the first load shows this dialog; loads started by 更多 run without one.
		progressDialog = ProgressDialog.show(this, getStr(R.string.loading), getStr(R.string.please_wait_a_moment), true, true);
		new Thread(new DriverRecordLoader(this)).start();
		AppManager.getInstance().addActivity(this);
	}
}
