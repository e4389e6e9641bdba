/*
 * Shows a small menu of three buttons that open the movement history for the current device, the
 * map location screen, and navigation input.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;

public class MoreAppActivity extends BaseActivity {

	TextView titleView;

	public void doClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_movePointHistory:
			intent.setClass(this, UnicomHistoryListActivity.class);
			// 创建Bundle对象
			Bundle bundle1 = new Bundle();
			// The current device goes into the Bundle under "DEVICE". If there is no current
			// device, the stored value is null.
			bundle1.putSerializable("DEVICE", DeviceSession.currentDevice);
			// 把Bundle对象assign给Intent
			intent.putExtras(bundle1);
			openActivity(intent);
			break;
		case R.id.btn_positionMap:
			// The application context is enough here because setClass only needs it to build the
			// component name.
			intent.setClass(getApplicationContext(), GaodeMapLocationActivity.class);
			openActivity(intent);
			break;
		case R.id.btn_navigation:
			intent.setClass(getApplicationContext(), ActivityAmapNavigationInput.class);
			openActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_tab);
		titleView = (TextView) findViewById(R.id.hdr_title);
		titleView.setText(R.string.more_tabhost);
		AppManager.getInstance().addActivity(this);
	}

}
