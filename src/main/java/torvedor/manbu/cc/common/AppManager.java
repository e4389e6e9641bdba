package torvedor.manbu.cc.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The stack of open screens (held weakly, so closed screens can be collected).
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(new WeakReference<Activity>(activity));
	}
}
