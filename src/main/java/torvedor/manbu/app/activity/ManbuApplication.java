package torvedor.manbu.app.activity;

import android.app.Application;
import android.os.StrictMode;

/** The app's process: the code makes its server calls on the main thread, so they are allowed there once, for every screen. */
public class ManbuApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
	}
}
