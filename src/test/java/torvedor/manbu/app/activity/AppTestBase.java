package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.TrackingServer;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** Runs each test against a fresh server stand-in on a free loopback port, with a fresh session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	// devices (seen by demo) of the types of each menu
	static final String SHX007 = "868120145230011", SHX606 = "868120145230029", SHX006 = "868120145230037",
			SHX008 = "868120145230045", SHX201 = "868120145230060";
	static final Map<Integer, Class<? extends Activity>> MENUS = Map.of(2, SHX007DevicveDetailMenuActivity2.class,
			3, SHX008DevicveDetailMenuActivity1.class, 6, SHX008DevicveDetailMenuActivity1.class,
			8, SHX008DevicveDetailMenuActivity1.class, 9, SHX008DevicveDetailMenuActivity1.class,
			10, SHX008DevicveDetailMenuActivity1.class, 4, SHX006DevicveDetailMenuActivity1.class,
			7, SHX201DevicveDetailMenuActivity1.class, 16, SHX201DevicveDetailMenuActivity1.class,
			13, SHX606DevicveDetailMenuActivity.class);

	protected TrackingServer server;
	/** Screens started by start and follow: closed after the test, which stops their timers. */
	private static final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void startServer() throws java.io.IOException {
		server = TrackingServer.start(0, "stubs/server/data.json");
		DeviceSession.domain = "127.0.0.1:" + server.port();
		ApiClient.init();
		ApiClient.cookieStore.clear();
		DeviceSession.currentDevice = null;
		DeviceSession.selectedAccount = null;
		DeviceSession.currentUser = null;
		DeviceSession.setTab(0);
	}

	@After
	public void stopServer() {
		for (ActivityController<?> c : started)
			if (!c.get().isDestroyed())
				c.pause().stop().destroy();
		started.clear();
		DeviceSession.stopPush(RuntimeEnvironment.getApplication());
		server.stop();
	}

	/** Logs in as the user and makes the device with the serial the current one (null: none). */
	protected static void login(String user, String password, String serial) {
		ApiClient.login(user, password);
		DeviceSession.setLoginName(user);
		if (serial != null) {
			DeviceSearchOpt opt = new DeviceSearchOpt();
			opt.setLoginName(user);
			opt.setSerialnumber(serial);
			opt.setPageIndex(1);
			opt.setPageSize(1);
			DeviceSession.currentDevice = (MobileDevicAndLocation) ApiClient.searchDevices(opt).getRows().get(0);
		}
	}

	/** Logs in as demo and opens the menu of the device's type, as a device-list row does. */
	static Activity menu(Object serial) {
		login("demo", "123456", (String) serial);
		return start(MENUS.get(DeviceSession.currentDevice.getDeviceTypeID()));
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return started(Robolectric.buildActivity(cls).setup());
	}

	/** Idles the main looper until the condition holds (threads of the app get up to 10 s). */
	protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen the activity opened (waiting for it), or null. */
	protected static Intent next(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Taps the view and starts the screen it opened, which must be of the class. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) throws InterruptedException {
		from.findViewById(viewId).performClick();
		return follow(from, cls);
	}

	/** Taps the view showing the text and starts the screen it opened, which must be of the class. */
	static <T extends Activity> T open(Activity from, String text, Class<T> cls) throws InterruptedException {
		press(from, text);
		return follow(from, cls);
	}

	/** Taps the loaded dashboard's button; the dashboard pauses (stopping its refresh timer) as the screen opens. */
	static <T extends Activity> T fromHome(int viewId, Class<T> cls) throws InterruptedException {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> DeviceSession.currentDevice != null);
		home.get().findViewById(viewId).performClick();
		home.pause();
		return follow(home.get(), cls);
	}

	static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
		Intent intent = next(from);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return started(Robolectric.buildActivity(cls, intent).setup());
	}

	static <T extends Activity> T started(ActivityController<T> c) {
		started.add(c);
		return c.get();
	}

	/** The shown view (under root) whose text is the given one, or null. */
	static View byText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = byText(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	/** Taps the view showing the text (buttons that have only an onClick in the layout). */
	static void press(Activity activity, String text) {
		byText(activity.getWindow().getDecorView(), text).performClick();
	}

	static void tapRow(AdapterView<?> list, int position) {
		list.performItemClick(null, position, position);
	}

	/** Pulls the list down and lets go; the list's task runs 2 s later and ends the refresh. */
	static void pull(XListView list) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 400, 0));
		assertEquals("正在刷新...", row(list, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(row(list, 0).startsWith("下拉刷新\n刷新时间"));
	}

	/** Taps the list's "more" footer; the list's task runs 2 s later and ends the loading. */
	static void more(XListView list) {
		int footer = list.getAdapter().getCount() - 1;
		list.getAdapter().getView(footer, null, list).performClick();
		assertEquals("正在加载...", row(list, footer));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("查看更多", row(list, list.getAdapter().getCount() - 1));
	}

	/** The text of the view, or of its text views in order. */
	static String text(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText().toString();
		StringBuilder s = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s.append(text(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	static String text(Object holder, int id) {
		TextView v = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
		return v.getText().toString();
	}

	static String row(ListView list, int i) {
		return text(list.getAdapter().getView(i, null, list));
	}

	/** The toast the action leads to (waiting for the app's threads). */
	static String toast(Runnable action) throws InterruptedException {
		ShadowToast.reset();
		action.run();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static void phoneAt(double lat, double lng) {
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
	}
}
