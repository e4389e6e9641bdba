/*
 * Wraps the user rows ApiClient.searchUsers decodes from SearchUser.
 */
package torvedor.manbu.cc.entity;

import java.util.List;

public class UserSet {
	private List<User> rows;

	public List<User> getRows() { return rows; }
}
