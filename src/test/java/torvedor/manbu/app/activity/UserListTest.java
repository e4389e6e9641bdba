package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.User;
import torvedor.manbu.cc.view.XListView;

/** J23: the user list (tabs, pull-to-refresh, load-more, search) and the account page. */
public class UserListTest extends AppTestBase {
	/** Login names shown in the list (between its header and footer rows). */
	static List<String> shown(userlistActivity a) {
		List<String> names = new ArrayList<String>();
		ListAdapter ad = a.listView.getAdapter();
		for (int i = 1; i < ad.getCount() - 1; i++)
			names.add(((User) ad.getItem(i)).getLoginName());
		return names;
	}

	static userlistActivity open() throws InterruptedException {
		login("demo", "123456", null);
		userlistActivity a = start(userlistActivity.class);
		waitFor(() -> a.listView != null);
		return a;
	}

	static void search(userlistActivity a, String name) {
		a.findViewById(R.id.return_ib).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input)).setText(name);
		d.findViewById(R.id.confirm_btn).performClick();
	}

	@Test
	public void tabsFilterByCategoryAndSearchFiltersByUserName() throws Exception {
		userlistActivity a = open();
		// every user under demo, lower levels included
		assertEquals(List.of("bjdealer", "szfleet", "wangfang", "lijun"), shown(a));
		a.findViewById(R.id.main_tab_search4).performClick();
		waitFor(() -> shown(a).size() == 2);
		assertEquals(List.of("wangfang", "lijun"), shown(a));
		a.findViewById(R.id.main_tab_search1).performClick();
		waitFor(() -> shown(a).size() == 4);
		search(a, "北京");
		assertEquals(List.of("bjdealer"), shown(a));
		// a second search starts again from the whole list; a found row opens that user
		search(a, "深圳");
		assertEquals(List.of("szfleet"), shown(a));
		a.listView.performItemClick(null, 1, 0);
		assertEquals("szfleet", torvedor.manbu.cc.session.DeviceSession.getSelectedLoginName());
	}

	@Test
	public void pullRefreshesAndLoadMoreWidensThePage() throws Exception {
		userlistActivity a = open();
		a.pageSize = 2;
		pull(a.listView);
		waitFor(() -> shown(a).size() == 2);
		assertEquals(List.of("bjdealer", "szfleet"), shown(a));
		// the footer row: one page more
		more(a.listView);
		waitFor(() -> shown(a).size() == 4);
		assertEquals(List.of("bjdealer", "szfleet", "wangfang", "lijun"), shown(a));
	}

	@Test
	public void rowOpensTheAccountPage() throws Exception {
		userlistActivity a = open();
		a.listView.performItemClick(null, 2, 0);
		account page = follow(a, account.class);
		waitFor(() -> !page.progressDialog.isShowing());
		assertEquals("szfleet", text(page, R.id.ti_account_login_name_d));
		assertEquals("深圳鹏程物流有限公司", text(page, R.id.ti_account_user_name_t));
		assertEquals("陈静", text(page, R.id.ti_account_contact_person_d));
		// szfleet's four devices, one past its service end
		assertEquals("4", text(page, R.id.ti_account_all_cs_d));
		assertEquals("1", text(page, R.id.ti_account_all_dd_d));
	}

	@Test
	public void failedLoadsKeepTheRowsAndCloseTheWaitDialogs() throws Exception {
		userlistActivity a = open();
		server.stop();
		// a failed load-more keeps the shown rows, which the search still filters
		more(a.listView);
		search(a, "深圳");
		assertEquals(List.of("szfleet"), shown(a));
		// the account page and the list close their wait dialogs when nothing comes
		a.listView.performItemClick(null, 1, 0);
		account page = follow(a, account.class);
		waitFor(() -> !page.progressDialog.isShowing());
		assertFalse(page.progressDialog.isShowing());
		userlistActivity list = start(userlistActivity.class);
		waitFor(() -> !list.progressDialog.isShowing());
		assertFalse(list.progressDialog.isShowing());
	}
}
