package torvedor.manbu.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/** Map screens poll on timers: each screen opened here is closed after the test (AppTestBase.started), which stops them. */
abstract class MapTestBase extends AppTestBase {
	static final String SN = SHX606;

	<T extends Activity> T open(Class<T> cls, Intent in) {
		return started(Robolectric.buildActivity(cls, in).setup());
	}

	Activity open(Intent in) throws Exception {
		return open(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in);
	}

	/** The home screen opened on the tab; its content started as the TabHost would. */
	Activity tab(int index) throws Exception {
		DeviceSession.setTab(index);
		HomeActivity home = start(HomeActivity.class);
		return open(shadowOf(shadowOf(home.getTabHost()).getCurrentTabSpec()).getContentAsIntent());
	}

	/** The number of the device's track points the server has between the times. */
	static int points(String from, String to) {
		return ApiClient.getTrackData(SN, from, to).split(";").length;
	}

	/** Turns the latest picker dialog's hour and minute wheels and confirms. */
	static void turn(View wheels, int hour, int minute) {
		((NumberPicker) ((ViewGroup) wheels).getChildAt(3)).setValue(hour);
		((NumberPicker) ((ViewGroup) wheels).getChildAt(4)).setValue(minute);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
