/*
 * Device state reply holding one ObdInfo; null when the reply lacks it.
 */
package torvedor.manbu.cc.entity;

public class SHX913DeviceState {
	private ObdInfo obdInfo;

	public ObdInfo getObdInfo() { return obdInfo; }
}
