package torvedor.manbu.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.view.XListView;

/** Steps of the job tests: follow a tap to the screen it opens, tap a row, pull or page a list. */
abstract class ScreenFlow extends AppTestBase {
	/** Taps the view and starts the screen it opened, which must be of the class. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) throws InterruptedException {
		from.findViewById(viewId).performClick();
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
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Taps the view showing the text (buttons that have only an onClick in the layout). */
	static void press(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static void tap(AdapterView<?> list, int position) {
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

	static String row(XListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}
}
