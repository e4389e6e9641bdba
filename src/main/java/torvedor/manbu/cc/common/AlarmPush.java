package torvedor.manbu.cc.common;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.Repo_Alarm;
import torvedor.manbu.cc.entity.Repo_AlarmSet;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Alarm push (DeviceSession.startPush/stopPush): every INTERVAL a daemon timer asks the server
 * (Rep_SearchAlarm) for the logged-in user's alarms whose time lies between the last poll and now
 * (the first window starts when push starts) and shows each as a notification.
 */
public class AlarmPush extends TimerTask {
	/** Poll interval, ms. */
	public static final long INTERVAL = 30000;
	static final String CHANNEL = "alarm";
	private final Context context;
	private final Timer timer = new Timer("AlarmPush", true);
	/** Start of the next window (whole seconds). */
	private long since = System.currentTimeMillis() / 1000 * 1000;
	private int id;

	public AlarmPush(Context context) {
		this.context = context.getApplicationContext();
		if (Build.VERSION.SDK_INT >= 26)
			manager().createNotificationChannel(new NotificationChannel(CHANNEL, "报警推送", NotificationManager.IMPORTANCE_HIGH));
		String permission = "android.permission.POST_NOTIFICATIONS";
		if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			((Activity) context).requestPermissions(new String[] {permission}, 0);
		timer.schedule(this, INTERVAL, INTERVAL);
	}

	public void stop() {
		timer.cancel();
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis() / 1000 * 1000;
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("LoginName", DeviceSession.loginName);
		p.put("StartTime", DateUtil.format(new Date(since)));
		p.put("EndTime", DateUtil.format(new Date(now)));
		Repo_AlarmSet set = ApiClient.request("Rep_SearchAlarm", p, Repo_AlarmSet.class);
		if (set == null || set.getRows() == null)
			return; // no answer: the same window is asked again next time
		since = now + 1000;
		for (Repo_Alarm a : set.getRows())
			manager().notify(++id, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(a.getDeviceName() + " 报警").setContentText("报警类型:" + a.getAlarmType() + "  " + a.getAlarmTime())
					.setAutoCancel(true).build());
	}

	private NotificationManager manager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
