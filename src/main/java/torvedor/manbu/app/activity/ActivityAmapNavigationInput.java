/*
 * Holds the state shared by the navigation search classes, which all receive this activity. These
 * are the two input fields, the two result pages, the progress dialog and a handler created on the
 * UI thread. doClick starts the chain with the start field. search runs each lookup on its own
 * thread, so the UI stays free while AMap answers.
 */
package torvedor.manbu.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.util.AppConfig;

/**
 * Navigation input: start and end fields with AMap input tips; "搜索" looks up the start
 * (PoiSearchFirstTask, 2000), then the end (PoiSearchSecondTask, 2001), and NavigationInputHandler
 * shows the route between the first hits on GaodeMapLocationActivity.
 */
public class ActivityAmapNavigationInput extends BaseActivity {
	AutoCompleteTextView startInput;
	AutoCompleteTextView endInput;
	PoiPagedResult firstPoiResult;
	PoiPagedResult secondPoiResult;
	ProgressDialog progressDialog;
	Handler handler = new NavigationInputHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amap_navigation_input);
		startInput = (AutoCompleteTextView) findViewById(R.id.actv_nav_start);
		startInput.addTextChangedListener(new NavStartInputWatcher(this));
		endInput = (AutoCompleteTextView) findViewById(R.id.actv_nav_end);
		endInput.addTextChangedListener(new NavEndInputWatcher(this));
		AppManager.getInstance().addActivity(this);
	}

	/** btn_nav_search. */
	public void doClick(View v) {
		// The dialog is indeterminate and cancelable, and cancelling it only hides it: the search
		// thread keeps running.
		progressDialog = ProgressDialog.show(this, null, "正在搜索…", true, true);
		search(startInput, true);
	}

	void search(AutoCompleteTextView input, boolean first) {
		// The typed text is the keyword, the category is empty, and the city is
		// AppConfig.cityCode, so both lookups use the same configured city.
		PoiSearch.Query query = new PoiSearch.Query(input.getText().toString(), "", AppConfig.cityCode);
		// first=true runs PoiSearchFirstTask and false runs PoiSearchSecondTask; each call starts
		// a new thread.
		new Thread(first ? new PoiSearchFirstTask(this, query) : new PoiSearchSecondTask(this, query)).start();
	}
}
