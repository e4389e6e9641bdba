package torvedor.manbu.cc.entity;

/** An OBD MIL history record (SearchRep_OBDMilList); ActivityOBDMilList shows code, description and time. */
public class Rep_OBDMil {
	private String code, description, createTime;

	public String getCode() { return code; }
	public String getDescription() { return description; }
	public String getCreateTime() { return createTime; }
}
