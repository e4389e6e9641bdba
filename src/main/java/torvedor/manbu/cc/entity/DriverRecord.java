/*
 * A driving record's start and end time, read-only.
 */
package torvedor.manbu.cc.entity;

import java.util.Date;

public class DriverRecord {
	private Date startTime, endTime;

	public Date getStartTime() { return startTime; }
	public Date getEndTime() { return endTime; }
}
