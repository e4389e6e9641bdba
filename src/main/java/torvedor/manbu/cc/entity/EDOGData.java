/*
 * One EDOG point with position, speed, angle, type and name; every one of its nine fields has a
 * setter, but only lat, lng, speed and name have getters.
 */
package torvedor.manbu.cc.entity;

import java.util.Date;
import java.util.UUID;

public class EDOGData {
	private int angle, type;
	/**
	 * Gson writes a UUID in its standard string form.
	 */
	private UUID id;
	private double lat, lng, speed;
	private String name, loginName;
	/**
	 * creteTime keeps this spelling, so with ApiClient.gson it maps to the JSON key CreteTime.
	 */
	private Date creteTime;

	public void setAngle(int angle) { this.angle = angle; }
	public void setType(int type) { this.type = type; }
	public void setId(UUID id) { this.id = id; }
	public void setLat(double lat) { this.lat = lat; }
	public void setLng(double lng) { this.lng = lng; }
	public void setSpeed(double speed) { this.speed = speed; }
	public void setName(String name) { this.name = name; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
	public void setCreteTime(Date creteTime) { this.creteTime = creteTime; }
	public double getLat() { return lat; }
	public double getLng() { return lng; }
	public double getSpeed() { return speed; }
	public String getName() { return name; }
}
