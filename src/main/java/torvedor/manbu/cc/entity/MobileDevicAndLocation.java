package torvedor.manbu.cc.entity;

/** A row of GetDeviceList / GetODBDeviceList (the list shape of a device, with its last position). */
public class MobileDevicAndLocation extends Device {
	private static final long serialVersionUID = 1L;
	private String serialnumber, deviecName, address, gpsTime, lastAcitivtyTime, outTime;
	private double offsetLat, offsetLng;

	public String getSerialnumber() { return serialnumber; }
	public String getDeviecName() { return deviecName; }
	public String getAddress() { return address; }
	/** "yyyy-MM-dd HH:mm:ss" */
	public String getGpsTime() { return gpsTime; }
	public String getLastAcitivtyTime() { return lastAcitivtyTime; }
	public String getOutTime() { return outTime; }
	public double getOffsetLat() { return offsetLat; }
	public double getOffsetLng() { return offsetLng; }
}
