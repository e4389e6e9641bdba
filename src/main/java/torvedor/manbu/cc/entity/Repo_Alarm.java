package torvedor.manbu.cc.entity;

import java.io.Serializable;

/** A row of Rep_SearchAlarm; the app passes it on whole (Serializable) and reads none of its fields. */
public class Repo_Alarm implements Serializable {
	private static final long serialVersionUID = 1L;
}
