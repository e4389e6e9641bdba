/*
 * Options for ApiClient.searchUsers, which sends an instance as SearchUser's "Opt": parent login
 * name, includLow, user type and paging.
 */
package torvedor.manbu.cc.entity;

public class UserSearchOpt {
	private String parLoginName;
	private boolean includLow;
	private int userType, pageIndex, pageSize;

	public void setParLoginName(String parLoginName) { this.parLoginName = parLoginName; }
	public void setIncludLow(boolean includLow) { this.includLow = includLow; }
	public void setUserType(int userType) { this.userType = userType; }
	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
