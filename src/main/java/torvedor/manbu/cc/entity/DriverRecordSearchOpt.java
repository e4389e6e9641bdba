/*
 * Paging and the device serial for a driver-record search; unset page fields stay 0.
 */
package torvedor.manbu.cc.entity;

public class DriverRecordSearchOpt {
	private int pageIndex, pageSize;
	private String serialnumber;

	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public void setSerialnumber(String serialnumber) { this.serialnumber = serialnumber; }
}
