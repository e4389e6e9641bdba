/*
 * A user's login name and username; only the login name can be set.
 */
package torvedor.manbu.cc.entity;

public class User {
	private String loginName, username;

	public String getLoginName() { return loginName; }
	public String getUsername() { return username; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
}
