/*
 * Device menu for the shx201_devicedetail_1 layout, with its own fetcher and location task. Its
 * settings dialogs are given SHX007 command names. Once DeviceSession has a device, each clicked
 * id opens a screen, sends SheFang or CheFang, shows an authorized-number, AB, interval,
 * wiretap-number, vibration-value or answer-permission dialog, or runs a manual position report.
 */
package torvedor.manbu.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.dialog.AbDialog;
import torvedor.manbu.cc.dialog.AnswerPermissionDialog;
import torvedor.manbu.cc.dialog.IntervalSettingDialog;
import torvedor.manbu.cc.dialog.ListenSettingDialog;
import torvedor.manbu.cc.dialog.PhoneNumberDialog;
import torvedor.manbu.cc.dialog.ValueDialog;
import torvedor.manbu.cc.entity.Device;

public class SHX201DevicveDetailMenuActivity1 extends BaseActivity {

	protected Device device;
	private TextView addressView;
	private TextView deviceNameView;
	/**
	 * Constructed with the activity instance as soon as the object exists; onCreate runs it on a
	 * new Thread.
	 */
	Runnable loadTask = new SHX201DeviceDetailFetcher(this);
	/**
	 * Each dialog case overwrites this reference with its new dialog.
	 */
	private Dialog dialog;

	/**
	 * Finishing right after opening the device list keeps this menu off the back stack.
	 */
	public void btn_toggleDevice(View v) {

		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		openActivity(intent);
		finish();
	}

	/**
	 * Nothing happens without a selected device. Ids that have no case, such as btn_manualposition
	 * here, are ignored.
	 */
	public void doClick(View v) {
		if (DeviceSession.currentDevice == null) {
			return;
		}
		switch (v.getId()) {

		// Three ids, one action: set DeviceSession tab 1 and open HomeActivity.
		case R.id.btn_location:
		case R.id.btn_voice:
		case R.id.btn_home:
			DeviceSession.setTab(1);
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_shefang:
			// The request carries the current serial number with Type and width fixed at "0". The
			// wait dialog is shown after the call.
			Map<String, String> params1 = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params1.put("Serialnumber",
						DeviceSession.currentDevice.getSerialnumber());
				params1.put("Type", "0");
				params1.put("width", "0");
			} else {
				return;
			}
			ApiClient.request("SheFang", params1);
			showWaitDialog();
			break;
		case R.id.btn_chefang:
			// The same map contents are sent under "CheFang".
			Map<String, String> params = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params.put("Serialnumber",
						DeviceSession.currentDevice.getSerialnumber());
				params.put("Type", "0");
				params.put("width", "0");
			} else {
				return;
			}
			ApiClient.request("CheFang", params);
			showWaitDialog();
			break;
		case R.id.btn_baseinfo:
			openActivity(new Intent(getApplicationContext(), BaseDeviceDetailActivity.class));
			break;
		case R.id.btn_location_page:
			openActivity(new Intent(getApplicationContext(), LocationDeviceDetailActivity.class));
			break;
		case R.id.btn_history:
			Intent intent1 = new Intent(getApplicationContext(),
					UnicomHistoryListActivity.class);
			Bundle b = new Bundle();
			// The history list gets the current device as a Serializable extra keyed "DEVICE".
			b.putSerializable("DEVICE", DeviceSession.currentDevice);
			intent1.putExtras(b);
			openActivity(intent1);
			break;
		case R.id.shx201_authorized_number:// 设置授权号码
			// This menu passes SHX007-named command strings to its dialogs, here to the authorized
			// number dialog.
			dialog = new PhoneNumberDialog(this, "SHX007SetAuthorizedPhoneNumber");
			dialog.show();
			break;
		case R.id.shx201_ab:
			dialog = new AbDialog(this);
			dialog.show();
			break;
		case R.id.btn_setinterval:// 连续跟踪间隔
			dialog = new IntervalSettingDialog(this,"SHX007SetTCITYEASYIntervalforContinuousTracking");
			dialog.show();
			break;
		case R.id.shx201_wiretapping:// 设置窃听号码
			dialog = new ListenSettingDialog(this,"SHX007SetTelephoneNumberforWiretapping");
			dialog.show();
			break;
		case R.id.shx201_vibrate_sensitive:// 振动灵敏度
			// ValueDialog is given this activity and the SHX007 vibration command name.
			dialog = new ValueDialog(this, "SHX007SetVibrateValue");
			dialog.show();
			break;
		case R.id.shx201_authorized_phone:
			dialog = new AnswerPermissionDialog(this);
			dialog.show();
			break;
		case R.id.shx201_manualposition:
			// Uses the shx201 id and a new SHX201LocationReportTask for each click, executed
			// immediately.
			new SHX201LocationReportTask(this).execute();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shx201_devicedetail_1);
		addressView = (TextView) findViewById(R.id.txt_address);
		deviceNameView = (TextView) findViewById(R.id.txt_device_name);
		// The labels are filled only when a device is present. The address is prefixed by
		// label_address, and a null name is shown as "null".
		if (DeviceSession.currentDevice != null) {
			addressView.setText(getStr(R.string.label_address)
					+ DeviceSession.currentDevice.getAddress());
			deviceNameView.setText(""
					+ DeviceSession.currentDevice.getDeviecName());
		}
		// Starts the fetcher thread after the labels are set, then registers the activity with
		// AppManager.
		new Thread(loadTask).start();
		AppManager.getInstance().addActivity(this);
	}
}
