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

import standin.TrackingServer;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * The start: runs the server stand-in on loopback and the app's launcher activity under Robolectric,
 * follows each screen it opens and prints the screen with the text it shows.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=torvedor.manbu.start.AppStart -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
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
		for (int screens = 0; activity != null && screens < 10; screens++) {
			print(activity);
			activity = next(activity);
		}
		server.stop();
	}

	/** Waits (up to 10 s, idling the main looper) for the screen to open another one, and opens that. */
	static Activity next(Activity activity) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
			Thread.sleep(100);
		}
		return null;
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
