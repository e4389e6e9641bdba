/*
 * Wraps the device rows ApiClient.searchDevices decodes from GetDeviceList.
 */
package torvedor.manbu.cc.entity;

import java.util.List;

public class MobileDevicAndLocationSet {
	private List<MobileDevicAndLocation> rows;

	public List<MobileDevicAndLocation> getRows() { return rows; }
}
