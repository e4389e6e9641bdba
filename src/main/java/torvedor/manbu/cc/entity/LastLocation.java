/*
 * A device's last reported state and position: alarm type, electricity, signal, source, two times
 * and latitude and longitude, all with getters only.
 */
package torvedor.manbu.cc.entity;

import java.util.Date;

public class LastLocation {
	private int alarmType, electricity, signal, source;
	private Date lastActivityTime, gpsTime;
	private double lat, lng;

	public int getAlarmType() { return alarmType; }
	public int getElectricity() { return electricity; }
	public int getSignal() { return signal; }
	public int getSource() { return source; }
	public Date getLastActivityTime() { return lastActivityTime; }
	public Date getGpsTime() { return gpsTime; }
	public double getLat() { return lat; }
	public double getLng() { return lng; }
}
