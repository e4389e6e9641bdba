/*
 * A device's details, serializable so they can be passed whole. Under ApiClient.gson's
 * UPPER_CAMEL_CASE naming, each field reads the JSON key with its first letter capitalized, and
 * outDate is parsed as yyyy-MM-dd HH:mm:ss.
 */
package torvedor.manbu.cc.entity;

import java.io.Serializable;
import java.util.Date;

/** Reply of GetDeviceDetial; also the base of the device-list row (MobileDevicAndLocation). */
public class Device implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * serialNumber is not the subclass field serialnumber: they read the keys SerialNumber and
	 * Serialnumber, so a reply fills only the one whose case matches.
	 */
	private String serialNumber, deviceName, telPhoneNum;
	private Date outDate;
	private int GF_Width, deviceTypeID;
	private LastLocation lastLocation;
	private SHX007Device_Config SHX007Device_Config;
	private SSHX008_Config SHX008_DeviceConfig;
	private SHX913DOpt SHX913Device_Config;

	public String getSerialNumber() { return serialNumber; }
	public String getDeviceName() { return deviceName; }
	public String getTelPhoneNum() { return telPhoneNum; }
	public Date getOutDate() { return outDate; }
	public int getGF_Width() { return GF_Width; }
	public int getDeviceTypeID() { return deviceTypeID; }
	public LastLocation getLastLocation() { return lastLocation; }
	public SHX007Device_Config getSHX007Device_Config() { return SHX007Device_Config; }
	public SSHX008_Config getSHX008_DeviceConfig() { return SHX008_DeviceConfig; }
	public SHX913DOpt getSHX913Device_Config() { return SHX913Device_Config; }
}
