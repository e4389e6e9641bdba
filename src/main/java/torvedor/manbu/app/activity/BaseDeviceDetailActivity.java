/*
 * Shows one device's serial number, name, out date and last-location readings. onCreate binds the
 * six TextViews, then runs refreshTask on a new thread and registers the screen with AppManager.
 * showDeviceInfo and showToast are static and take the activity explicitly, so the separate
 * handler and loader classes that hold it can call them.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.DateUtil;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.LastLocation;

// 某台設備的詳情
public class BaseDeviceDetailActivity extends BaseActivity {
	TextView serialNumberText;
	TextView deviceNameText;
	TextView alarmTypeText;
	TextView electricityText;
	TextView signalText;
	TextView outDateText;
	/**
	 * Null until set from outside; while null, showDeviceInfo changes nothing.
	 */
	Device device;

	/**
	 * Both the handler and the refresh task receive this activity, which is how they reach the
	 * device field and the views.
	 */
	Handler handler = new DeviceDetailHandler(this);

	Runnable refreshTask = new DeviceLoader(this);

	// 将设备信息显示到界面上
	static void showDeviceInfo(BaseDeviceDetailActivity activity) {
		if (activity.device != null) {
			activity.serialNumberText.setText(activity.device.getSerialNumber());
			activity.deviceNameText.setText(activity.device.getDeviceName());
			activity.outDateText.setText(DateUtil.formatDate(activity.device.getOutDate()));
			LastLocation lastLocation = activity.device.getLastLocation();
			// Alarm type, electricity and signal are written only when a last location exists;
			// otherwise they keep their earlier text.
			if (lastLocation != null) {
				// String.valueOf turns each reading into text; if a reading were an int, passing
				// it straight to setText would be taken as a string resource id.
				activity.alarmTypeText.setText(String.valueOf(lastLocation.getAlarmType()));
				activity.electricityText.setText(String.valueOf(lastLocation.getElectricity()));
				activity.signalText.setText(String.valueOf(lastLocation.getSignal()));
			}
		}
	}

	static void showToast(BaseDeviceDetailActivity activity, String message) {
		// Uses the application context, so the toast is not tied to this activity's window.
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_detail);
		serialNumberText = (TextView) findViewById(R.id.serialnumberText);
		deviceNameText = (TextView) findViewById(R.id.devicenameText);
		alarmTypeText = (TextView) findViewById(R.id.alarmTypeText);
		electricityText = (TextView) findViewById(R.id.electricityText);
		signalText = (TextView) findViewById(R.id.singalstrengthText);
		outDateText = (TextView) findViewById(R.id.outdateText);
		// Started only after every view is bound, so anything the loader triggers finds non-null
		// TextViews.
		new Thread(refreshTask).start();
		AppManager.getInstance().addActivity(this);
	}
}
