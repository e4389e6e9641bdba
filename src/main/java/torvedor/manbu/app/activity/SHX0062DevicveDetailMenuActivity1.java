/*
 * Shows the command menu for DeviceSession.currentDevice. onCreate shows the device's address and
 * name, then starts SHX0062DeviceDetailFetcher on a new thread. doClick does nothing when there is
 * no current device. Otherwise it opens screens, sends lock or unlock requests through ApiClient
 * with the device serial number, opens dialogs built with a command name, or starts
 * SHX0062LocationReportTask.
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
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.dialog.IntervalSettingDialog;
import torvedor.manbu.cc.dialog.ListenSettingDialog;
import torvedor.manbu.cc.dialog.PhoneNumberDialog;
import torvedor.manbu.cc.dialog.SmsModeDialog;
import torvedor.manbu.cc.dialog.SmsSignalDialog;
import torvedor.manbu.cc.dialog.ValueDialog;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

@SuppressWarnings("deprecation")
public class SHX0062DevicveDetailMenuActivity1 extends BaseActivity {

	Runnable loadTask = new SHX0062DeviceDetailFetcher(this);

	/**
	 * Finishes this menu after opening the device list, so back from the list does not return
	 * here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		openActivity(intent);
		this.finish();
	}

	private TextView addressView;
	private TextView titleView;
	protected Device device;

	public void doClick(View v) {
		if (DeviceSession.currentDevice != null) {
			switch (v.getId()) {
			// These three buttons all open HomeActivity on tab index 1, the map tab.
			case R.id.btn_location:
			case R.id.btn_voice:
			case R.id.btn_home: {
				DeviceSession.setTab(1);
				Intent intent = new Intent();
				intent.setClass(this, HomeActivity.class);
				openActivity(intent);
				break;
			}
			case R.id.btnLockCar: {
				// 远程锁车

				Map<String, String> params = new HashMap<String, String>();
				if (DeviceSession.currentDevice != null) {
					params.put("Serialnumber",
							DeviceSession.currentDevice.getSerialnumber());
					// Lock and unlock send the same three parameters and differ only in the
					// request name. The wait dialog appears once ApiClient.request returns.
					params.put("Type", "0");
					params.put("width", "0");
					ApiClient.request("SheFang", params);
					this.showWaitDialog();
				}
				break;
			}
			case R.id.btnUnLockCar: {
				// 远程解锁车

				Map<String, String> params = new HashMap<String, String>();
				if (DeviceSession.currentDevice != null) {
					params.put("Serialnumber",
							DeviceSession.currentDevice.getSerialnumber());
					params.put("Type", "0");
					params.put("width", "0");
					ApiClient.request("CheFang", params);
					this.showWaitDialog();
				}

				break;
			}
			case R.id.btnUnicomHistory:
				// 联通历史轨迹
				Intent intent2 = new Intent();
				// 创建Bundle对象

				Bundle bundle3 = new Bundle();

				bundle3.putSerializable("DEVICE", DeviceSession.currentDevice);
				// 把Bundle对象assign给Intent
				intent2.putExtras(bundle3);
				intent2.setClass(getApplicationContext(),
						UnicomHistoryListActivity.class);
				openActivity(intent2);
				break;

			case R.id.btnListenSetting:
				// Each settings dialog gets the command name it sends. The dialog field keeps only
				// the most recently opened dialog.
				dialog = new ListenSettingDialog(this,
						"SHX007SetTelephoneNumberforWiretapping");
				dialog.show();
				break;
			case R.id.btnMotionAlarmValue:
				dialog = new ValueDialog(this, "SHX007SetVibrateValue");
				dialog.show();
				break;
			case R.id.btnTcityNumber:
				dialog = new IntervalSettingDialog(this,
						"SHX007SetTCITYEASYIntervalforContinuousTracking");
				dialog.show();
				break;
			case R.id.btnSosNumber:
				dialog = new PhoneNumberDialog(this,
						"SHX007SetAuthorizedPhoneNumber");
				dialog.show();
				break;
			case R.id.btnTrack1:
				// 追踪
				new SHX0062LocationReportTask(this).execute();
				break;
			case R.id.btnWarningSchedule:
				// 告警日程设置
				Intent intent = new Intent(getApplicationContext(),
						BaseDeviceDetailActivity.class);
				openActivity(intent);
				break;
			case R.id.btnMonitor: {
				// 监听
				openActivity(new Intent(getApplicationContext(),
						LocationDeviceDetailActivity.class));
				break;
			}
			case R.id.btnSetSMSMode:
				dialog = new SmsModeDialog(this);
				dialog.show();
				break;
			case R.id.btnSetSMSSignal:
				dialog = new SmsSignalDialog(this);
				dialog.show();
				break;
			default:
				break;
			}
		}
	}

	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device006_detail_menu_1);

		addressView = (TextView) findViewById(R.id.StatusItem);
		titleView = (TextView) findViewById(R.id.hdr_title);
		if (DeviceSession.currentDevice != null) {
			// The address line is the R.string.addr text followed by the device address.
			addressView.setText(getStr(R.string.addr)
					+ DeviceSession.currentDevice.getAddress());
			titleView.setText(new StringBuilder()
					.append(DeviceSession.currentDevice.getDeviecName())
					.toString());
		}

		// The fetch thread starts after the header views are filled from the session device.
		new Thread(loadTask).start();
		AppManager.getInstance().addActivity(this);
	}

}
