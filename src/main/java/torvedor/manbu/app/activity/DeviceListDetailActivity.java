/*
 * Starts DeviceListLoader on a worker thread at creation; deviceSet is the field for the first
 * page it loads, and the layout is the same one DevicelistActivity uses.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

/**
 * 设备列表详情：只加载第一页设备（DeviceListLoader），不显示列表。
 */
public class DeviceListDetailActivity extends BaseActivity {
	MobileDevicAndLocationSet deviceSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device1_main);
		AppManager.getInstance().addActivity(this);
		new Thread(new DeviceListLoader(this)).start();
	}
}
