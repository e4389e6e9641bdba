/*
 * Loads in two stages. AlarmListLoadRunnable runs on a worker thread to get the user's devices
 * into searchResult. A message to handler then makes handleMessage, on the UI thread, start
 * AlarmListTask for their alarms.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

/**
 * 报警页（HomeActivity 第 4 页）：先取用户的设备，再列出这些设备的报警。
 */
public class AlarmlistActivity extends BaseActivity implements Handler.Callback {
	static final String TAG = AlarmlistActivity.class.getName();
	MobileDevicAndLocationSet searchResult;
	Handler handler = new Handler(this);
	ListView alarmList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_list);
		AppManager.getInstance().addActivity(this);
		alarmList = (ListView) findViewById(R.id.lv_alarm_list);
		new Thread(new AlarmListLoadRunnable(this)).start();
	}

	/** The devices have arrived: fetch their alarms. */
	@Override
	public boolean handleMessage(Message msg) {
		// Every message starts a new task, whatever its what or contents.
		new AlarmListTask(this).execute();
		return true;
	}
}
