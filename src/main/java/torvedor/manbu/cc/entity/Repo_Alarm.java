package torvedor.manbu.cc.entity;

import java.io.Serializable;

/** A row of Rep_SearchAlarm; passed on whole (Serializable); RepoAlarmAdapter shows device, type and time, ActivityAlarmDetail all of it. */
public class Repo_Alarm implements Serializable {
	private static final long serialVersionUID = 1L;
	private int alarmType;
	private String alarmTime, deviceName;
	private String serialnumber, alarmTypeName, address;
	private double lat, lng;
	private int speed;

	public int getAlarmType() { return alarmType; }
	/** "yyyy-MM-dd HH:mm:ss" */
	public String getAlarmTime() { return alarmTime; }
	public String getDeviceName() { return deviceName; }
	public String getSerialnumber() { return serialnumber; }
	public String getAlarmTypeName() { return alarmTypeName; }
	public String getAddress() { return address; }
	public double getLat() { return lat; }
	public double getLng() { return lng; }
	public int getSpeed() { return speed; }
}
