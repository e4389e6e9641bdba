/*
 * Wraps the rows of a driver-record reply; null when absent.
 */
package torvedor.manbu.cc.entity;

import java.util.List;

public class DriverRecordSet {
	private List<DriverRecord> rows;

	public List<DriverRecord> getRows() { return rows; }
}
