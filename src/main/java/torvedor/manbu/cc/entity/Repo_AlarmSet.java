/*
 * Wraps the alarm rows of a Rep_SearchAlarm reply; null when absent.
 */
package torvedor.manbu.cc.entity;

import java.util.ArrayList;

public class Repo_AlarmSet {
	private ArrayList<Repo_Alarm> rows;

	public ArrayList<Repo_Alarm> getRows() { return rows; }
}
