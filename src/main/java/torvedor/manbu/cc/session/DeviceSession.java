package torvedor.manbu.cc.session;

import android.content.Context;

import torvedor.manbu.cc.common.AlarmPush;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.entity.User;

/** State of the running session, shared by every screen. */
public class DeviceSession {
	/** The device the user is working on. */
	public static MobileDevicAndLocation currentDevice;
	public static User currentUser;
	/** The user picked in the user list (the account screen and the EDog filter use it). */
	public static User selectedAccount;
	/** Logged-in login name (set after a successful login). */
	public static String loginName;
	/** Name and password typed at login. */
	public static String userName, password;
	/** Session key the server gave at login. */
	public static String key;
	/** Server address "host:port"; ApiClient.init() derives baseUrl from it. */
	public static String domain = System.getProperty("manbu.server", "127.0.0.1:8080");
	public static String baseUrl = "http://" + domain + "/";
	/** HomeActivity's tab to open (0 main, 1 map, 2 device list, 3 alarms, 4 last location). */
	private static int tab;
	/** Whether alarm push is on (set by startPush, cleared by stopPush). */
	public static boolean pushStarted;
	private static AlarmPush push;

	public static String getLoginName() { return loginName; }
	public static void setLoginName(String name) { loginName = name; }
	public static String getSelectedLoginName() { return selectedAccount.getLoginName(); }
	public static int getTab() { return tab; }
	public static void setTab(int index) { tab = index; }

	/** Starts alarm push: new alarms of the logged-in user become notifications (a running push is replaced). */
	public static void startPush(Context context) {
		stopPush(context);
		push = new AlarmPush(context);
		pushStarted = true;
	}

	public static void stopPush(Context context) {
		if (push != null)
			push.stop();
		push = null;
		pushStarted = false;
	}
}
