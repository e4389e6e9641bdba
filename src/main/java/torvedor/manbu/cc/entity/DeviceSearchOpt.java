/*
 * Device list search options; ApiClient.searchDevices sends an instance as GetDeviceList's "Opt"
 * parameter, with capitalized keys such as LoginName and PageIndex, and unset ints sent as 0.
 */
package torvedor.manbu.cc.entity;

public class DeviceSearchOpt {
	private String loginName, serialnumber;
	private boolean includLow;
	private int pageIndex, pageSize, deviceType;

	public void setLoginName(String loginName) { this.loginName = loginName; }
	public void setSerialnumber(String serialnumber) { this.serialnumber = serialnumber; }
	public void setIncludLow(boolean includLow) { this.includLow = includLow; }
	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
}
