/*
 * Serial and time range for an SHX913 state history query.
 */
package torvedor.manbu.cc.entity;

public class SHX913DeviceStateHistoryOpt {
	private String serialnumber, startTime, endTime;

	public void setSerialnumber(String serialnumber) { this.serialnumber = serialnumber; }
	/** "yyyy-MM-dd HH:mm:ss" */
	public void setStartTime(String startTime) { this.startTime = startTime; }
	/**
	 * Uses the same string format as the start time.
	 */
	public void setEndTime(String endTime) { this.endTime = endTime; }
}
