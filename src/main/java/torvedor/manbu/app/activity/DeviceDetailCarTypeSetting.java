/*
 * Shows the current device's car type. CarTypeSettingLoadTask fetches the device detail, then the
 * car data by the device's car type id. It fills brandText, carTypeText and the eight code fields,
 * and posts BrandImageLoader on handler. setBrandImage is the static hook that puts a drawable
 * into brandImage.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.CarData;
import torvedor.manbu.cc.entity.Device;

/**
 * 车型信息：当前设备的车型数据和品牌图标；“切换车型”打开 ActivityToggleCarType。
 */
public class DeviceDetailCarTypeSetting extends BaseActivity {
	Device device;
	CarData carData;
	TextView brandText, carTypeText, a05Text, a06Text, a07Text, a08Text, a14Text, a15Text, a58Text, t000Text;
	ImageView brandImage;
	/**
	 * A plain Handler made on the UI thread; the load task posts the brand image loader onto it
	 * with zero delay.
	 */
	Handler handler = new Handler();

	static void setBrandImage(DeviceDetailCarTypeSetting a, BitmapDrawable drawable) {
		a.brandImage.setImageDrawable(drawable);
	}

	public void btn_toggleCarType(View v) {
		openActivity(new Intent(this, ActivityToggleCarType.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_type_setting);
		AppManager.getInstance().addActivity(this);
		brandImage = (ImageView) findViewById(R.id.iv_brand);
		brandText = (TextView) findViewById(R.id.tv_brand);
		carTypeText = (TextView) findViewById(R.id.tv_car_type);
		a05Text = (TextView) findViewById(R.id.tv_a05);
		a06Text = (TextView) findViewById(R.id.tv_a06);
		a07Text = (TextView) findViewById(R.id.tv_a07);
		a08Text = (TextView) findViewById(R.id.tv_a08);
		a14Text = (TextView) findViewById(R.id.tv_a14);
		a15Text = (TextView) findViewById(R.id.tv_a15);
		a58Text = (TextView) findViewById(R.id.tv_a58);
		t000Text = (TextView) findViewById(R.id.tv_t000);
		// The task starts after every text view is found, because its onPostExecute writes into
		// them. A null result leaves them as laid out.
		new CarTypeSettingLoadTask(this).execute();
	}
}
