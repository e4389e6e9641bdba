/*
 * Wraps the EDOGData rows of a search reply; null when absent.
 */
package torvedor.manbu.cc.entity;

import java.util.List;

public class EDOGDDataSet {
	private List<EDOGData> rows;

	public List<EDOGData> getRows() { return rows; }
}
