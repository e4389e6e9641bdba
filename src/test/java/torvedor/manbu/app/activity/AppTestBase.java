package torvedor.manbu.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TrackingServer;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** Runs each test against a fresh server stand-in on a free loopback port, with a fresh session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected TrackingServer server;

	@Before
	public void startServer() throws java.io.IOException {
		server = TrackingServer.start(0, "stubs/server/data.json");
		DeviceSession.domain = "127.0.0.1:" + server.port();
		ApiClient.init();
		ApiClient.cookieStore.clear();
		DeviceSession.currentDevice = null;
		DeviceSession.selectedAccount = null;
		DeviceSession.setTab(0);
	}

	@After
	public void stopServer() {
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

	protected static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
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
}
