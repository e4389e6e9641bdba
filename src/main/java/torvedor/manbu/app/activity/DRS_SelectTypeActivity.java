/*
 * Lets the user pick one of 32 record types from a grid while a location client runs in the
 * background. TypeItemClickListener and RecordTypeLocationListener get this activity; the public
 * static fields hold the chosen type and position. DRS_SelectSpeedActivity1 reads latitude,
 * longitude and typeCode when it builds a record, dividing the coordinates by 1E6. The client
 * starts in onCreate and stops in onDestroy.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.TypeListAdapter;
import torvedor.manbu.cc.common.AppManager;

public class DRS_SelectTypeActivity extends BaseActivity {
	/**
	 * Static, so these values outlive the activity and keep the last choice until they are
	 * overwritten.
	 */
	public static double latitude;
	public static double longitude;
	public static int typeCode;
	public static String selectedName;

	private GridView typeGrid;

	ArrayList<CarTypeItem> typeItems = new ArrayList<CarTypeItem>();

	private LocationClient locationClient;
	LocationData locationData;
	/**
	 * Starts as false.
	 */
	Boolean locating = false;

	GeoPoint geoPoint;

	// 定位监听函数
	private RecordTypeLocationListener locationListener = new RecordTypeLocationListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.speed_select);

		// The listener is registered before start so it receives the first fix.
		locationClient = new LocationClient(this);
		locationData = new LocationData();

		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		// GPS enabled, results in the bd09ll coordinate system, a new fix every 5000 ms.
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000);
		locationClient.setLocOption(option);

		locationClient.start();

		// The order of the list is the order of the grid cells.
		this.typeItems.add(new CarTypeItem(this, "区间测速起点"));
		this.typeItems.add(new CarTypeItem(this, "区间测速终点"));
		this.typeItems.add(new CarTypeItem(this, "区间测速"));
		this.typeItems.add(new CarTypeItem(this, "固定测速点"));
		this.typeItems.add(new CarTypeItem(this, "固定测速照相"));
		this.typeItems.add(new CarTypeItem(this, "隧道外超速照相"));
		this.typeItems.add(new CarTypeItem(this, "隧道内超速照相"));
		this.typeItems.add(new CarTypeItem(this, "高架上测速"));
		this.typeItems.add(new CarTypeItem(this, "高架下测速"));
		this.typeItems.add(new CarTypeItem(this, "闯红灯照相"));
		this.typeItems.add(new CarTypeItem(this, "高架桥下红灯"));
		this.typeItems.add(new CarTypeItem(this, "交通信号灯"));
		this.typeItems.add(new CarTypeItem(this, "高架上监控"));
		this.typeItems.add(new CarTypeItem(this, "公交专用道"));
		this.typeItems.add(new CarTypeItem(this, "单行道"));
		this.typeItems.add(new CarTypeItem(this, "禁止左转"));
		this.typeItems.add(new CarTypeItem(this, "禁止右转"));
		this.typeItems.add(new CarTypeItem(this, "移动测速区"));
		this.typeItems.add(new CarTypeItem(this, "雷达经常出没路段"));
		this.typeItems.add(new CarTypeItem(this, "越线禁止"));
		this.typeItems.add(new CarTypeItem(this, "雷达测速区"));
		this.typeItems.add(new CarTypeItem(this, "铁路路口"));
		this.typeItems.add(new CarTypeItem(this, "隧道"));
		this.typeItems.add(new CarTypeItem(this, "易肇事路段"));
		this.typeItems.add(new CarTypeItem(this, "学校"));
		this.typeItems.add(new CarTypeItem(this, "急下坡"));
		this.typeItems.add(new CarTypeItem(this, "高速出入口"));
		this.typeItems.add(new CarTypeItem(this, "收费站"));
		this.typeItems.add(new CarTypeItem(this, "服务区"));
		this.typeItems.add(new CarTypeItem(this, "加油站"));
		this.typeItems.add(new CarTypeItem(this, "酒精检测"));
		this.typeItems.add(new CarTypeItem(this, "电子监控"));

		TextView titleView = (TextView) findViewById(R.id.tv_select_title);
		titleView.setText(getString(R.string.title_choose_record_type));

		this.typeGrid = (GridView) findViewById(R.id.gv_record_type);

		// The adapter gets the same list, so the grid shows all 32 entries in this order.
		TypeListAdapter adapter = new TypeListAdapter(this, this.typeItems);
		this.typeGrid.setAdapter(adapter);
		this.typeGrid.setOnItemClickListener(new TypeItemClickListener(this));

		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Stopped before super.onDestroy so no location callbacks reach the destroyed activity.
		locationClient.stop();
		super.onDestroy();
	}
}
