/*
 * Device menu for the shx008_devicedetail_1 layout. It shows the selected device's address and
 * name, fetches details on a background thread, and turns clicks into navigation, SheFang or
 * CheFang requests, or number and electric-switch dialogs. All click handling first requires
 * DeviceSession.currentDevice to be set.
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
import torvedor.manbu.cc.dialog.ElectricSwitchDialog;
import torvedor.manbu.cc.dialog.PhoneSettingDialog;
import torvedor.manbu.cc.dialog.SosNumberDialog;
import torvedor.manbu.cc.entity.Device;

public class SHX008DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	private TextView addressView;
	private TextView deviceNameView;
	/**
	 * Constructed together with the activity and passed this; onCreate hands it to a new Thread,
	 * so it runs off the UI thread.
	 */
	Runnable loadTask = new SHX008DeviceDetailFetcher(this);
	/**
	 * Keeps a reference only to the dialog shown last.
	 */
	private Dialog dialog;
	
	/**
	 * The menu finishes itself after launching the device list, so it is not kept underneath.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		openActivity(intent);
		finish();
	}

	/**
	 * Returns immediately when no device is selected; otherwise the view id picks the action.
	 */
	public void doClick(View v) {
		if (DeviceSession.currentDevice == null) {
			return;
		}
		switch (v.getId()) {

		
		// Shared branch for three buttons: DeviceSession tab becomes 1, then HomeActivity opens.
		case R.id.btn_location:
		case R.id.btn_voice:
		case R.id.btn_home:
			DeviceSession.setTab(1);
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_shefang:
			// The map holds the session serial number and the fixed values "0" for Type and width.
			// showWaitDialog follows the request call.
			Map<String, String> params1 = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params1.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
				params1.put("Type", "0");
				params1.put("width", "0");
			} else {
				return;
			}
			ApiClient.request("SheFang", params1);
			showWaitDialog();
			break;
		case R.id.btn_chefang:
			// Same payload as SheFang, sent under the name "CheFang".
			Map<String, String> params = new HashMap<String, String>();
			if (DeviceSession.currentDevice != null) {
				params.put("Serialnumber", DeviceSession.currentDevice.getSerialnumber());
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
			Intent intent1 = new Intent(getApplicationContext(),UnicomHistoryListActivity.class);
			Bundle b = new Bundle();
			// History receives the current device as a Serializable extra keyed "DEVICE".
			b.putSerializable("DEVICE", DeviceSession.currentDevice);
			intent1.putExtras(b);
			openActivity(intent1);
			break;
		case R.id.shx008_centernumber:// 中心号码设置
			// PhoneSettingDialog is given this activity and the command name "SHX008SetCenter".
			dialog=new PhoneSettingDialog(this,"SHX008SetCenter");
			dialog.show();
			break;
		case R.id.btn_number_setting:
			// Both this id and shx008_sosnumber open a new SosNumberDialog, so the two buttons
			// behave identically.
			dialog=new SosNumberDialog(this);
			dialog.show();
			break;
		case R.id.shx008_sosnumber:
			dialog=new SosNumberDialog(this);
			dialog.show();
			break;
		case R.id.shx008_electric_open:
			// One dialog class serves both switch actions; only the command name passed in differs
			// between the open and close cases.
			dialog=new ElectricSwitchDialog(this,"SHX008ElectricOpen");
			dialog.show();
			break;
		case R.id.shx008_electric_close:
			dialog=new ElectricSwitchDialog(this,"SHX008ElectricClose");
			dialog.show();
			break;	
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shx008_devicedetail_1);
		addressView = (TextView) findViewById(R.id.txt_address);
		deviceNameView = (TextView) findViewById(R.id.txt_device_name);
		// The labels are set only when a device exists; the address gets the label_address prefix,
		// and a null name prints as "null".
		if (DeviceSession.currentDevice != null) {
			addressView.setText(getStr(R.string.label_address)
					+ DeviceSession.currentDevice.getAddress());
			deviceNameView.setText(""
					+ DeviceSession.currentDevice.getDeviecName());
		}
		// The fetch starts after the labels are set, and then the activity is registered with
		// AppManager.
		new Thread(loadTask).start();
		AppManager.getInstance().addActivity(this);
	}
}
