/*
 * Lists users in the two-line item, empty until setData gives a list. A null login name leaves the
 * second line blank.
 */
package torvedor.manbu.cc.adapter;

import android.content.Context;

import torvedor.manbu.cc.entity.User;

/** Users: user name, then login name. */
public class UserListAdapter extends RowAdapter<User> {
	public UserListAdapter(Context context) {
		super(context, null, android.R.layout.simple_list_item_2);
	}

	String line1(User row) {
		return row.getUsername();
	}

	String line2(User row) {
		return row.getLoginName();
	}
}
