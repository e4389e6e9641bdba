/*
 * A name, a value and danwei, all strings with getters only.
 */
package torvedor.manbu.cc.entity;

public class SHX913Response {
	private String name, value, danwei;

	public String getName() { return name; }
	public String getValue() { return value; }
	public String getDanwei() { return danwei; }
}
