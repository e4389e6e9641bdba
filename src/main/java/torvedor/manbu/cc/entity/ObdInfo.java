/*
 * OBD readings as ten read-only strings, held by SHX913DeviceState; any numeric use has to parse
 * them first.
 */
package torvedor.manbu.cc.entity;

public class ObdInfo {
	private String v008, v009, v010, v011, v041, v043, v046, v049, v054, v055;

	public String getV008() { return v008; }
	public String getV009() { return v009; }
	public String getV010() { return v010; }
	public String getV011() { return v011; }
	public String getV041() { return v041; }
	public String getV043() { return v043; }
	public String getV046() { return v046; }
	public String getV049() { return v049; }
	public String getV054() { return v054; }
	public String getV055() { return v055; }
}
