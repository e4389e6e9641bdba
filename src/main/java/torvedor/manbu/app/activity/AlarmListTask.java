/*
 * Collects alarms for every device in the activity's searchResult. doInBackground sends one
 * Rep_SearchAlarm request per device, one after another, and merges all returned rows into one
 * list. onPostExecute gives that list to a RepoAlarmAdapter on the UI thread.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.RepoAlarmAdapter;
import torvedor.manbu.cc.common.DateFormatter;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.Repo_Alarm;
import torvedor.manbu.cc.entity.Repo_AlarmSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** Loads the alarms of every device in searchResult (as SafeSettingDeviceLoadTask does for one). */
final class AlarmListTask extends AsyncTask<Object, Object, ArrayList<Repo_Alarm>> {
	final AlarmlistActivity activity;

	AlarmListTask(AlarmlistActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ArrayList<Repo_Alarm> doInBackground(Object... params) {
		ArrayList<Repo_Alarm> alarms = new ArrayList<Repo_Alarm>();
		// searchResult and its rows must be loaded before execute, or this loop throws;
		// AlarmlistActivity starts the task only from handleMessage.
		for (MobileDevicAndLocation device : activity.searchResult.getRows()) {
			Map<String, Object> map = new HashMap<String, Object>();
			// The range runs from a fixed start date up to the current time, formatted by
			// DateFormatter.
			map.put("StartTime", "2013-01-01");
			map.put("EndTime", DateFormatter.format(new Date()));
			map.put("LoginName", DeviceSession.loginName);
			map.put("Serialnumber", device.getSerialnumber());
			// Only page 1 is fetched, at 20 rows per device, so a device with more alarms shows at
			// most 20.
			map.put("PageIndex", 1);
			map.put("AlarmType", 0);
			map.put("PageSize", 20);
			Repo_AlarmSet set = ApiClient.request("Rep_SearchAlarm", map, Repo_AlarmSet.class);
			// A failed request (null) or one without rows skips that device and the loop goes on.
			if (set != null && set.getRows() != null)
				alarms.addAll(set.getRows());
		}
		return alarms;
	}

	@Override
	protected final void onPostExecute(ArrayList<Repo_Alarm> alarms) {
		// The empty view shows when no device returned any alarm.
		activity.alarmList.setEmptyView(activity.findViewById(R.id.empty_alarm));
		activity.alarmList.setAdapter(new RepoAlarmAdapter(activity, alarms));
	}
}
