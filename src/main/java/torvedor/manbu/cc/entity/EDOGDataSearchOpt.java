/*
 * Paging, a login name and a name filter for an EDOG data search.
 */
package torvedor.manbu.cc.entity;

public class EDOGDataSearchOpt {
	private int pageIndex, pageSize;
	/**
	 * With ApiClient.gson, loginname is written as Loginname, not LoginName.
	 */
	private String loginname, name;

	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public void setLoginname(String loginname) { this.loginname = loginname; }
	public void setName(String name) { this.name = name; }
}
