/*
 * Drives the main dashboard. onCreate binds the status views and starts push through DeviceSession
 * unless the "push_msg" preference or an "is_revisit" extra turns it off. While the screen is in
 * the foreground, a Timer runs DefaultDeviceTask every minute; onResume starts it and onPause
 * stops it. doClick sends each dashboard button to its screen, often setting the DeviceSession tab
 * index first. The logout button opens a confirmation dialog.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.Img;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.session.DeviceSession;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity {

	TextView headerView;
	TextView infoView;
	TextView timeView;
	TextView statusView;

	MobileCartHistoreSet historySet;

	MobileDevicAndLocationSet deviceSet = null;
	/**
	 * The handler delegates to MainDeviceInfoHandler as its callback and is bound to the main
	 * thread's looper.
	 */
	Handler handler = new Handler(new MainDeviceInfoHandler(this));

	Timer refreshTimer;
	final String tag = MainActivity.class.getName();

	/**
	 * Cancels and clears the timer so that a new one can be created. Any exception during cancel
	 * is swallowed.
	 */
	private void cancelTimer() {
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
				Log.i(tag, "成功清除计时器!");
			}
		} catch (Exception e) {
			return;
		}
	}

	public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void btn_logout(View v) {
		showConfirmDialog();
	}

	@Override
	protected final void showConfirmDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage(R.string.login_confirm_logout);
		b.setTitle(R.string.login_tip);
		b.setPositiveButton(R.string.login_ok, new LogoutDialogListener(this));
		b.setNegativeButton(R.string.login_cancel, new CancelDialogListener(
				this));
		b.create().show();
	}

	public void doClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.main_btn_equipmentMonitoring:

			// Tab 1 is the map tab in HomeActivity's fixed tab order.
			DeviceSession.setTab(1);
			intent.setClass(this, HomeActivity.class);

			openActivity(intent);
			break;
		case R.id.main_btn_areaAlarm:
			intent.setClass(this, EDogMainActivity.class);
			openActivity(intent);
			break;
		case R.id.main_btn_lockSetting:
			intent.setClass(this, OBDDevicelistActivity.class);
			// The static flag makes OBDDevicelistActivity show its safety-settings header when it
			// is created.
			DeviceSession.setTab(3);
			OBDDevicelistActivity.safeSettingMode = true;
			openActivity(intent);
			break;
		case R.id.main_btn_activationAndBinding:
			intent.setClass(this, ActivityOBDData.class);
			openActivity(intent);
			break;
		case R.id.main_btn_track:
			Intent intent1 = new Intent();
			if (DeviceSession.currentDevice != null) {
				Device d = DeviceSession.currentDevice;
				// The device type picks the detail menu. For example, type 7 or 16 opens
				// SHX201DevicveDetailMenuActivity1, and 3, 6, 8, 9 or 10 opens
				// SHX008DevicveDetailMenuActivity1. Any type not listed, such as 5, leaves
				// clsActivity null and falls back to the device list.
				int deviceId = d.getDeviceTypeID();
				Class<?> clsActivity = null;

				switch (deviceId) {
				case 7:
				case 16:
					clsActivity = SHX201DevicveDetailMenuActivity1.class;
					break;
				case 3:
				case 6:
				case 8:
				case 9:
				case 10:
					clsActivity = SHX008DevicveDetailMenuActivity1.class;
					break;
				case 2:
					clsActivity = SHX007DevicveDetailMenuActivity2.class;
					break;
				case 4:
					clsActivity = SHX006DevicveDetailMenuActivity1.class;
					break;
				case 13:
					clsActivity = SHX606DevicveDetailMenuActivity.class;
					break;
				}
				if (clsActivity != null) {
					intent1.setClass(this, clsActivity);
				} else {
					// 如果获取不到设备类型 则跳转设备列表页面
					intent1.setClass(this, DevicelistActivity.class);
				}
			} else {
				// 如果没有设置默认设备 则跳转设备列表页面
				intent1.setClass(this, DevicelistActivity.class);
			}
			openActivity(intent1);
			break;
		case R.id.main_btn_productIntroduction:
			intent.setClass(this, MoreAppActivity.class);
			openActivity(intent);
			break;
		case R.id.main_btn_userManagement:
			intent.setClass(this, userlistActivity.class);
			DeviceSession.setTab(3);
			openActivity(intent);
			break;

		case R.id.main_btn_systemSettings:
			intent.setClass(this, SettingActivity.class);
			DeviceSession.setTab(3);
			openActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		headerView = (TextView) findViewById(R.id.main_top_imeiView);

		infoView = (TextView) findViewById(R.id.tvInfo);
		timeView = (TextView) findViewById(R.id.tvTime);

		statusView = (TextView) findViewById(R.id.tvStatus);
		AppManager.getInstance().addActivity(this);
		gallery = (Gallery) findViewById(R.id.gallery);

		SharedPreferences set = getSharedPreferences("push_msg", MODE_PRIVATE);
		// Push defaults to on. When the "is_revisit" extra is present it replaces the preference;
		// for example, an extra of false skips push even if the preference is true.
		boolean is_push = set.getBoolean("push", true);
		if (getIntent().hasExtra("is_revisit")) {
			is_push = getIntent().getExtras().getBoolean("is_revisit");
		}
		if (is_push) {
			// 启动推送服务
			Log.i("服务", "消息推送服务已经开启");
			DeviceSession.startPush(this);

		}
	}

	@Override
	protected void onPause() {
		cancelTimer();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Any earlier timer is cancelled first, so resuming again never leaves two timers running.
		cancelTimer();
		refreshTimer = new Timer();
		// The first run happens immediately (delay 0), then every 60000 ms, that is 60 s. Timer
		// runs its tasks on its own background thread, not the UI thread.
		refreshTimer.schedule(new DefaultDeviceTask(this), 0L, 60000L);
		Log.i(tag, "计时器开始工作");
		super.onResume();
	}

	private Gallery gallery;
	List<Img> imageList = new ArrayList<Img>();

}
