/*
 * Works as the command menu for the device held in DeviceSession.currentDevice. onCreate fills the
 * title and address from that device and starts refreshTask on a new thread. doClick maps each
 * button id to one action: opening another activity, showing a settings dialog kept in the dialog
 * field, starting a task or sending a request through ApiClient. Buttons that send data to the
 * device first show a confirm dialog, and the button id travels on to the confirm listener as the
 * mode.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.dialog.DisableAlarmDialog;
import torvedor.manbu.cc.dialog.IntervalSettingDialog;
import torvedor.manbu.cc.dialog.ListenSettingDialog;
import torvedor.manbu.cc.dialog.PhoneNumberDialog;
import torvedor.manbu.cc.dialog.ReportDialog;
import torvedor.manbu.cc.dialog.SecondReportDialog;
import torvedor.manbu.cc.dialog.TrackingIntervalDialog;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

public class SHX606DevicveDetailMenuActivity extends BaseActivity {
	private TextView addressText;
	private TextView deviceNameText;
	private Dialog dialog;
	public static Device device;

	/**
	 * Opens the device list and finishes this menu, so pressing back from the list does not return
	 * here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		openActivity(intent);
		finish();
	}

	/**
	 * Every button is ignored while no device is selected, so each branch below runs only with
	 * DeviceSession.currentDevice set.
	 */
	public void doClick(View v) {
		if (DeviceSession.currentDevice == null)
			return;
		switch (v.getId()) {
		case R.id.btn_select_device:
		case R.id.btn_device_detail:
		case R.id.btn_stop_devices:
			// These three ids share one path: the session tab is set to 1 before HomeActivity
			// opens. Unlike btn_toggleDevice, this menu is not finished, so it stays on the back
			// stack.
			DeviceSession.setTab(1);
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_history_track:
			openActivity(new Intent(getApplicationContext(),
					LocationDeviceDetailActivity.class));
			break;
		case R.id.btn_device_information:
			openActivity(new Intent(getApplicationContext(),
					BaseDeviceDetailActivity.class));
			break;
		case R.id.btn_phoneList:
			// Each dialog branch replaces the dialog field, so the field refers only to the most
			// recently opened dialog. The string argument is handed to the dialog unchanged.
			dialog = new PhoneNumberDialog(this,
					"SHX007SetAuthorizedPhoneNumber");
			dialog.show();
			break;
		case R.id.btn_listen:
			dialog = new ListenSettingDialog(this,
					"SHX007SetTelephoneNumberforWiretapping");
			dialog.show();
			break;
		case R.id.btn_trac:
			dialog = new TrackingIntervalDialog(this);
			dialog.show();
			break;
		case R.id.btn_enableAlarm:
			dialog = new IntervalSettingDialog(this,
					"SHX007SetTCITYEASYIntervalforContinuousTracking");
			dialog.show();
			break;
		case R.id.btn_disableAlarm:
			dialog = new DisableAlarmDialog(this);
			dialog.show();
			break;
		case R.id.btn_report:
			dialog = new ReportDialog(this);
			dialog.show();
			break;
		case R.id.btn_report2:
			dialog = new SecondReportDialog(this);
			dialog.show();
			break;
		case R.id.btn_car_check:
			intent = new Intent();
			intent.setClass(this, ActivityOBDCheck.class);
			openActivity(intent);
			break;
		case R.id.btn_car_record:
			intent = new Intent();
			intent.setClass(this, ActivityDriverRecord.class);
			openActivity(intent);
			break;
		case R.id.btn_car_Information:
			intent = new Intent();
			intent.setClass(this, ActivityOBDData.class);
			openActivity(intent);
			break;
		case R.id.btn_car_errorCode:
			intent = new Intent();
			intent.setClass(this, ActivityOBDMilList.class);
			openActivity(intent);
			break;
		case R.id.btn_triggerSignal:
			// Nothing is sent here; showConfirmDialog receives the button id as the mode and
			// passes it to the confirm listener.
			showConfirmDialog( R.id.btn_triggerSignal);
			
			break;
		case R.id.btn_GetPhoneBill:
			
			showConfirmDialog( R.id.btn_GetPhoneBill);
			
			break;
		case R.id.btn_freeWatingStatus:
			intent = new Intent();
			intent.setClass(this, DeviceDetailCarTypeSetting.class);
			openActivity(intent);
			break;
		case R.id.btn_send_voice_command:
			intent = new Intent();
			intent.setClass(this, DeviceDetailSendVoiceCommandActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_sendAddress:
			// Unlike the road-info and phone-bill buttons, this starts the task at once, with no
			// confirm dialog.
			new SHX606LocationReportTask(this).execute();
			break;
		case R.id.btn_misc:
			// btn_misc and btn_stop_car build the same parameters: the serial number plus a Type
			// and a width of "0". Only the request name differs, SheFang here and CheFang below.
			// The wait dialog is shown after ApiClient.request returns.
			Map<String, String> params = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params.put("Serialnumber",
						DeviceSession.currentDevice.getSerialnumber());
				params.put("Type", "0");
				params.put("width", "0");
				ApiClient.request("SheFang", params);
				this.showWaitDialog();
			}
			break;
		case R.id.btn_stop_car:
			Map<String, String> params2 = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params2.put("Serialnumber",
						DeviceSession.currentDevice.getSerialnumber());
				params2.put("Type", "0");
				params2.put("width", "0");
				ApiClient.request("CheFang", params2);
				this.showWaitDialog();
			}
			break;
		case R.id.btn_TerminalHistory:
			// The current device goes along as a Serializable extra under "DEVICE".
			// UnicomHistoryListActivity reads it back with getSerializableExtra and casts it to
			// MobileDevicAndLocation.
			intent = new Intent();
			intent.setClass(getApplicationContext(),
					UnicomHistoryListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("DEVICE", DeviceSession.currentDevice);
			intent.putExtras(bundle);
			openActivity(intent);
			break;
		case R.id.btn_work_time:
			// Asks before updating data. Confirm goes to SHX606UpdateDataListener and cancel to
			// SHX606CloseDialogListener, and both listeners are given this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定更新数据吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确认",new SHX606UpdateDataListener(this));
			builder.setNegativeButton("取消",new SHX606CloseDialogListener(this));
			builder.create().show();
			break;
		}
	}
	
	/** 显示服务器对指令的回复 */
	void showResult(String result) {
		showToast(result);
	}

	/**
	 * 显示确认对话框
	 * 
	 * @param mode
	 */
	private void showConfirmDialog(final int mode) {
		String msg = "确定发送路况信息吗?";
		if(mode == R.id.btn_GetPhoneBill){
			msg = "确定发送话费信息吗？";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new SHX606SendListener(this,mode));
		builder.setNegativeButton("取消",new SHX606CancelDialogListener(this));
		builder.create().show();
	}

	/**
	 * Built when the instance is constructed, before onCreate runs, and started there on a plain
	 * background thread.
	 */
	Runnable refreshTask = new SHX606DeviceDetailFetcher(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls. With no device selected, both
		// labels keep their layout text. Concatenating with "" turns a null device name into the
		// text "null".
		setContentView(R.layout.activity_shx606_devicve_detail_menu);
		addressText = (TextView) findViewById(R.id.address5);
		deviceNameText = (TextView) findViewById(R.id.text_title);
		if (DeviceSession.currentDevice != null) {
			addressText.setText(getStr(R.string.addressLabel)
					+ DeviceSession.currentDevice.getAddress());
			deviceNameText.setText(""
					+ DeviceSession.currentDevice.getDeviecName());
		}
		// The refresh thread starts only after the labels are filled.
		new Thread(this.refreshTask).start();
		AppManager.getInstance().addActivity(this);
	}
}
