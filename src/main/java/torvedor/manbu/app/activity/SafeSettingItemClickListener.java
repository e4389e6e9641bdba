/*
 * Opens ActivityAlarmDetail for the tapped alarm row. The Repo_Alarm is passed as the serializable
 * extra named detail.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import torvedor.manbu.cc.entity.Repo_Alarm;

final class SafeSettingItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivitySafeSetting activity;
	
	SafeSettingItemClickListener(ActivitySafeSetting activity) {
		this.activity = activity;
	}
	
	//设备历史报警信息
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows come from the alarmSet loaded by SafeSettingDeviceLoadTask. The same list backs the
		// adapter, so the tapped position indexes it directly.
		ArrayList<Repo_Alarm> alarms = activity.alarmSet.getRows();
		// A null or empty row list ignores the tap.
		if(alarms != null && alarms.size() > 0) {
			Repo_Alarm alarm = alarms.get(position);
			Intent intent = new Intent(activity.context, ActivityAlarmDetail.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", alarm);
			intent.putExtras(bundle);
			activity.openActivity(intent);
		}
	}
}
