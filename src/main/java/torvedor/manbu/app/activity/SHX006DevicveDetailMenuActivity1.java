/*
 * Device menu screen that shows the selected device's address and name, starts a background detail
 * fetch, and routes each menu click. A click can open another screen, send a SheFang or CheFang
 * request through ApiClient, open a settings dialog, or start a manual position task. Every action
 * reads the device from the shared static DeviceSession, and doClick does nothing while no device
 * is selected.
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
import torvedor.manbu.cc.dialog.AnswerPermissionDialog;
import torvedor.manbu.cc.dialog.CenterNumberDialog;
import torvedor.manbu.cc.dialog.IntervalSettingDialog;
import torvedor.manbu.cc.dialog.ListenSettingDialog;
import torvedor.manbu.cc.entity.Device;

public class SHX006DevicveDetailMenuActivity1 extends BaseActivity {
	Device device;
	private TextView addressView;
	private TextView deviceNameView;
	/**
	 * Created with the object itself, before onCreate runs, and given this activity; onCreate runs
	 * it on a new plain thread, so it does not run on the main thread.
	 */
	Runnable loadTask = new SHX006DeviceDetailFetcher(this);
	/**
	 * Holds only the dialog opened most recently; each dialog click overwrites it.
	 */
	private Dialog dialog;

	/**
	 * Opens the device list and then calls finish, so this menu is removed from the back stack
	 * rather than left behind the list.
	 */
	public void btn_toggleDevice(View v) {

		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		openActivity(intent);
		finish();
	}

	/**
	 * Dispatches on the clicked view's id. Because of the early return, no case runs and no
	 * request is sent until DeviceSession holds a device. An id with no case leaves the switch
	 * with no effect.
	 */
	public void doClick(View v) {
		if (DeviceSession.currentDevice == null) {
			return;
		}
		switch (v.getId()) {

		
		// These three ids fall through to one path: set the session tab to 1, then open
		// HomeActivity.
		case R.id.btn_location:
		case R.id.btn_voice:
		case R.id.btn_home:
			DeviceSession.setTab(1);
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_shefang:
			// Sends SheFang for the current serial number with Type and width both "0", then shows
			// the wait dialog once the request has been issued.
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
			// Uses the same three parameters as the SheFang case; only the request name differs.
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
		case R.id.btn_history:
			Intent intent1 = new Intent(getApplicationContext(),
					UnicomHistoryListActivity.class);
			Bundle b = new Bundle();
			// The history screen receives the device object itself as a Serializable extra under
			// the key "DEVICE".
			b.putSerializable("DEVICE", DeviceSession.currentDevice);
			intent1.putExtras(b);
			openActivity(intent1);
			break;
		case R.id.btn_setinterval:
			// Each dialog is built with this activity and, for most cases, a command name string
			// that the dialog receives unchanged.
			dialog = new IntervalSettingDialog(this, "TianqinSetinterval");
			dialog.show();
			break;
		case R.id.btn_setcenter:
			
			 dialog = new CenterNumberDialog(this, "TianQinSetCenterNo");
			 dialog.show();
			break;
		case R.id.btn_manualposition:
			// Creates a new SHX006LocationReportTask for this activity on every click and executes
			// it; nothing here waits for its result.
			new SHX006LocationReportTask(this).execute();
			break;
		case R.id.btn_listen:
			 dialog = new ListenSettingDialog(this, "TianQinSetListen");
			 dialog.show();
			break;
		case R.id.btn_authorized_phone:
			 dialog = new AnswerPermissionDialog(this);
			 dialog.show();
			break;
		case R.id.btn_location_page:
			openActivity(new Intent(getApplicationContext(), LocationDeviceDetailActivity.class));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views can only be found after setContentView; before it, findViewById returns null.
		setContentView(R.layout.shx006_devicedetail_1);
		addressView = (TextView) findViewById(R.id.txt_address);
		deviceNameView = (TextView) findViewById(R.id.txt_device_name);
		// With no selected device, the labels keep their layout text. The address label is the
		// localized prefix plus the address, and "" + name turns a null name into the text "null"
		// rather than throwing.
		if (DeviceSession.currentDevice != null) {
			addressView.setText(getStr(R.string.label_address)
					+ DeviceSession.currentDevice.getAddress());
			deviceNameView.setText(""
					+ DeviceSession.currentDevice.getDeviecName());
		}
		// The fetch starts only after the labels are filled. The activity is then registered with
		// AppManager.
		new Thread(loadTask).start();
		AppManager.getInstance().addActivity(this);
	}
}
