package torvedor.manbu.cc.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Asks the server for the latest app version (GetAppVersion, off the UI thread) and compares it with
 * the installed versionName in a dialog: checkUpdate (splash) speaks only of a newer version,
 * check (settings) always answers. close() dismisses the dialog and drops a reply still to come.
 */
public class AppUpdateChecker {
	private final Activity activity;
	private AlertDialog dialog;
	private boolean always, closed;

	public AppUpdateChecker(Activity activity) {
		this.activity = activity;
	}

	public void check() {
		always = true;
		checkUpdate();
	}

	public void checkUpdate() {
		new Thread(() -> {
			String latest = ApiClient.request("GetAppVersion", null);
			activity.runOnUiThread(() -> show(latest));
		}).start();
	}

	public void close() {
		closed = true;
		if (dialog != null)
			dialog.dismiss();
	}

	void show(String latest) {
		if (closed || activity.isFinishing())
			return;
		String current;
		try {
			current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			current = "";
		}
		boolean isNew = latest.length() > 0 && newer(latest, current);
		if (always || isNew)
			dialog = new AlertDialog.Builder(activity).setTitle(R.string.hint).setPositiveButton(R.string.confirm, null)
					.setMessage(isNew ? "发现新版本 " + latest + "（当前版本 " + current + "）" : latest.length() > 0
							? "当前已是最新版本（" + current + "）" : activity.getString(R.string.connect_fail)).show();
	}

	/** Whether dotted version a is later than b. */
	static boolean newer(String a, String b) {
		String[] x = a.trim().split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0)
				return d > 0;
		}
		return false;
	}
}
