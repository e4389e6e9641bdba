/*
 * A car-data record of ten string fields with getters only; nothing here sets them, so they are
 * filled from outside, for example by Gson decoding.
 */
package torvedor.manbu.cc.entity;

public class CarData {
	private String brandName, carTypeName, a05, a06, a07, a08, a14, a15, a58, t000;

	public String getBrandName() { return brandName; }
	public String getCarTypeName() { return carTypeName; }
	public String getA05() { return a05; }
	public String getA06() { return a06; }
	public String getA07() { return a07; }
	public String getA08() { return a08; }
	public String getA14() { return a14; }
	public String getA15() { return a15; }
	public String getA58() { return a58; }
	public String getT000() { return t000; }
}
