/*
 * Runs a vehicle check screen. ObdCheckLoader works on a worker thread, while ObdCheckHandler,
 * created on the UI thread, updates the views. responses, progress, the adapter and the views are
 * the state they share through this activity. The return button has its own listener.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter2;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.SHX913Response;

/** Vehicle check: replays the SHX913 readings as progress steps, then shows them. */
public class ActivityOBDCheck extends BaseActivity {
	List<SHX913Response> responses;
	Handler handler = new ObdCheckHandler(this);
	DeviceListAdapter2 adapter;
	ListView listView;
	ProgressBar progressBar;
	TextView statusText;
	ContentLoadingProgressBar loadingView;
	int progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obd_check);
		findViewById(R.id.btn_obdcheck_return).setOnClickListener(new ObdCheckClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.pb_obd_check);
		statusText = (TextView) findViewById(R.id.tv_obd_status);
		loadingView = (ContentLoadingProgressBar) findViewById(R.id.pb_obd_loading);
		listView = (ListView) findViewById(R.id.lv_obd_check);
		// The loader starts only after every view is looked up, because the handler writes to
		// them.
		new Thread(new ObdCheckLoader(this)).start();
		AppManager.getInstance().addActivity(this);
	}
}
