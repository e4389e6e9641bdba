package torvedor.manbu.cc.entity;

/** A SIM card history record (SearchEUnicomHistory row). */
public class MobileCartHistore {
	private String f_Balance, f_QueryTime;

	public String getF_Balance() { return f_Balance; }
	public String getF_QueryTime() { return f_QueryTime; }
}
