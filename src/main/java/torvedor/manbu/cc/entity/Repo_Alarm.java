package torvedor.manbu.cc.entity;

import java.io.Serializable;

/** A row of Rep_SearchAlarm; passed on whole (Serializable); RepoAlarmAdapter shows device, type and time. */
public class Repo_Alarm implements Serializable {
	private static final long serialVersionUID = 1L;
	private int alarmType;
	private String alarmTime, deviceName;

	public int getAlarmType() { return alarmType; }
	/** "yyyy-MM-dd HH:mm:ss" */
	public String getAlarmTime() { return alarmTime; }
	public String getDeviceName() { return deviceName; }
}
