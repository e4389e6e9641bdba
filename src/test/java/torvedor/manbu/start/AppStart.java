package torvedor.manbu.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.TrackingServer;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * The start: runs the server stand-in on loopback and the app's launcher activity under Robolectric,
 * follows each screen it opens and prints the screen with the text it shows.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=torvedor.manbu.start.AppStart -Dexec.classpathScope=test
 * With -Dexec.arguments=NAME,PASSWORD it also types them on the login screen and taps Login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	public static void main(String[] args) {
		// A system property: the test below runs in Robolectric's class loader, with its own statics.
		System.setProperty("start.login", String.join(",", args));
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		TrackingServer server = TrackingServer.start(0, "stubs/server/data.json");
		DeviceSession.domain = "127.0.0.1:" + server.port();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("torvedor.manbu.cc");
		String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0).activityInfo.name;
		Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
		String[] login = System.getProperty("start.login", "").split(",");
		for (int screens = 0; activity != null && screens < 10; screens++) {
			for (int i = 0; i < 20; i++, Thread.sleep(100))
				shadowOf(Looper.getMainLooper()).idle(); // lets the screen load what it shows
			print(activity);
			if (login.length == 2 && activity.findViewById(torvedor.manbu.cc.R.id.BtnLogin) != null) {
				((TextView) activity.findViewById(torvedor.manbu.cc.R.id.UserName)).setText(login[0]);
				((TextView) activity.findViewById(torvedor.manbu.cc.R.id.Password)).setText(login[1]);
				activity.findViewById(torvedor.manbu.cc.R.id.BtnLogin).performClick();
			}
			activity = next(activity);
		}
		server.stop();
	}

	/** Waits (up to 10 s, idling the main looper) for the screen to open another one, and opens that. */
	static Activity next(Activity activity) throws Exception {
		if (activity instanceof android.app.TabActivity) {
			// Robolectric's TabHost starts no tab content: open the current tab's screen as a device would.
			android.widget.TabHost tabs = ((android.app.TabActivity) activity).getTabHost();
			return open(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent());
		}
		android.app.Dialog shown = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getLatestDialog() != shown && (shown = ShadowDialog.getLatestDialog()).isShowing()) {
				StringBuilder text = new StringBuilder();
				texts(shown.getWindow().getDecorView(), text);
				System.out.println("-- dialog" + text);
			}
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null && intent.getComponent() == null)
				System.out.println("-> " + intent.getAction());
			else if (intent != null)
				return open(intent);
			Thread.sleep(100);
		}
		return null;
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static void print(Activity activity) {
		StringBuilder text = new StringBuilder();
		texts(activity.getWindow().getDecorView(), text);
		System.out.println("== " + activity.getClass().getSimpleName() + text);
	}

	static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			if (t.length() == 0 && view instanceof EditText)
				t = ((EditText) view).getHint();
			if (t != null && t.length() > 0)
				out.append(" | ").append(t);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}
}
