package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.Repo_AlarmSet;

/** Alarm switches AlV1–AlV4 of the current device (each saved on change) and its latest 5 alarms. */
public class ActivitySafeSetting extends BaseActivity {
	Device device;
	/** True while SafeSettingDeviceLoadTask loads and restores the switches: their changes are not saved. */
	boolean restoring = true;
	CompoundButton alarm1Check, alarm2Check, alarm3Check, alarm4Check;
	ListView alarmList;
	Repo_AlarmSet alarmSet;

	/** A switch changed by the restore: it already holds the device's value, so there is nothing to save. */
	static void skipRestoredSwitch(ActivitySafeSetting activity) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safe_setting);
		SafeSettingCheckedListener listener = new SafeSettingCheckedListener(this);
		(alarm1Check = (CompoundButton) findViewById(R.id.cb_alarm1)).setOnCheckedChangeListener(listener);
		(alarm2Check = (CompoundButton) findViewById(R.id.cb_alarm2)).setOnCheckedChangeListener(listener);
		(alarm3Check = (CompoundButton) findViewById(R.id.cb_alarm3)).setOnCheckedChangeListener(listener);
		(alarm4Check = (CompoundButton) findViewById(R.id.cb_alarm4)).setOnCheckedChangeListener(listener);
		alarmList = (ListView) findViewById(R.id.lv_safe_alarm);
		alarmList.setOnItemClickListener(new SafeSettingItemClickListener(this));
		new SafeSettingDeviceLoadTask(this).execute();
		AppManager.getInstance().addActivity(this);
	}
}
