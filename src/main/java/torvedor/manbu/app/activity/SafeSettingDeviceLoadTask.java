/*
 * Loads the current device's details and its latest five alarms in the background, storing both on
 * the activity. On the UI thread it then sets the four alarm check boxes from the device config
 * and fills the alarm list. With no current device nothing is requested, and the device the
 * activity already holds is returned. restoring is cleared at the end of every run, even when
 * loading failed.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.adapter.RepoAlarmAdapter;
import torvedor.manbu.cc.common.DateFormatter;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.Repo_Alarm;
import torvedor.manbu.cc.entity.Repo_AlarmSet;
import torvedor.manbu.cc.entity.SHX913DOpt;
import torvedor.manbu.cc.net.api.ApiClient;

final class SafeSettingDeviceLoadTask extends AsyncTask {
	
	final ActivitySafeSetting activity;
	
	SafeSettingDeviceLoadTask(ActivitySafeSetting activity) {
		this.activity = activity;
	}
	
	protected final Object doInBackground(Object...params) {
		if(DeviceSession.currentDevice != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("SerialNumber", DeviceSession.currentDevice.getSerialnumber());
			// The detail request runs first, and its Device is also the task's result handed to
			// onPostExecute.
			activity.device = ApiClient.request("GetDeviceDetial", map, Device.class);
			// The map is reused, so it is cleared before the alarm query parameters go in.
			map.clear();
			map.put("StartTime", "2013-01-01");
			// The end of the range is the current time, formatted by DateFormatter.
			map.put("EndTime", DateFormatter.format(new Date(System.currentTimeMillis())));
			map.put("LoginName", DeviceSession.loginName);
			map.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
			// Page 1 with a page size of 5 gives the first five alarms. AlarmType 0 is passed as
			// is.
			map.put("PageIndex", 1);
			map.put("AlarmType", 0);
			map.put("PageSize", 5);
			activity.alarmSet = ApiClient.request("Rep_SearchAlarm", map, Repo_AlarmSet.class);
		}
		return activity.device;
	}
	
	//显示最新的5条报警信息
	protected final void onPostExecute(Object param) {
		Device device = (Device)param;
		if(device != null) {
			SHX913DOpt shxDevice = device.getSHX913Device_Config();
			// A device without an SHX913 config leaves the check boxes unchanged.
			if(shxDevice != null) {
				activity.alarm1Check.setChecked(shxDevice.getAlV1());
				activity.alarm3Check.setChecked(shxDevice.getAlV3());
				activity.alarm4Check.setChecked(shxDevice.getAlV4());
				activity.alarm2Check.setChecked(shxDevice.getAlV2());
			}
		}
		// The list adapter is replaced only when rows exist, so an empty result keeps any earlier
		// adapter.
		if(activity.alarmSet != null) {
			ArrayList<Repo_Alarm> alarms = activity.alarmSet.getRows();
			if(alarms != null && alarms.size() > 0) {
				RepoAlarmAdapter alarmAdapter = new RepoAlarmAdapter(activity.context, alarms);
				activity.alarmList.setAdapter(alarmAdapter);
			}
		}
		activity.restoring = false;
	}
}
