/*
 * Shows one alarm record as a single multi-line text: device name, serial number, alarm type,
 * time, speed in km/h, coordinates as lat,lng, and address.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.Repo_Alarm;

/** One alarm record, passed as the Serializable extra "detail". */
public class ActivityAlarmDetail extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_detail);
		Repo_Alarm alarm = (Repo_Alarm) getIntent().getSerializableExtra("detail");
		// Without the extra the text view keeps its layout text, but the screen is still
		// registered with AppManager.
		if (alarm != null)
			((TextView) findViewById(R.id.tv_alarm_detail)).setText("设备名称：" + alarm.getDeviceName()
					+ "\n设备号：" + alarm.getSerialnumber() + "\n报警类型：" + alarm.getAlarmTypeName()
					+ "\n报警时间：" + alarm.getAlarmTime() + "\n速度：" + alarm.getSpeed() + "km/h"
					+ "\n经纬度：" + alarm.getLat() + "," + alarm.getLng() + "\n地址：" + alarm.getAddress());
		AppManager.getInstance().addActivity(this);
	}
}
