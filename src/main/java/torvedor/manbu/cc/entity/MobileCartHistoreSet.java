/*
 * Wraps the rows of a SIM card history reply.
 */
package torvedor.manbu.cc.entity;

import java.util.List;

public class MobileCartHistoreSet {
	private List<MobileCartHistore> rows;

	public List<MobileCartHistore> getRows() { return rows; }
}
