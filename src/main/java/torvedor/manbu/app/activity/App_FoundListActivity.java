/*
 * Shows the POIs found for the keyword passed in the "items" extra, each with name, phone, address
 * and its distance from the latest location fix. onCreate starts the Baidu map manager, a location
 * client polling every 5000 ms and an MKSearch bound to PoiSearchListener. When extras are present
 * it also starts LoadPoiTask. showPoiList turns poiList into maps under the keys "name", "phone",
 * "address" and "long" for PoiListAdapter. The handler, item click listener and location listener
 * are built as field initializers that hold this activity, and location stays null until something
 * assigns it.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.baidu.GeoDistance;
import torvedor.manbu.cc.common.AppManager;

/**
 * Screen that lists POI search results with their distance from the last location fix. savedStartPoint
 * and savedEndPoint are static, so every instance shares them.
 */
public class App_FoundListActivity extends BaseActivity
{
	// 设置起点
	protected static GeoPoint savedStartPoint;
	// 设置终点
	protected static GeoPoint savedEndPoint;
	ArrayList<MKPoiInfo> poiList;
	MKSearch search;
	Button btnAction;
	private TextView tvItems;
	private ImageView ivIcon;
	Bundle extras;
	/**
	 * 百度地图对象
	 */
	private BMapManager mapManager;

	private LocationClient locationClient;
	private LocationData locationData;
	public boolean locationReady;
	public GeoPoint currentPoint;

	/**
	 * 列表项图标资源
	 */
	static int getIconResource(int index) {
		// Relies on the icon ids after poi_icon_1 being consecutive: index 0 gives poi_icon_1, and
		// index 2 gives the id two above it.
		return R.drawable.poi_icon_1 + index;
	}

	/**
	 * 将POI搜索结果转为列表数据并显示
	 */
	void showPoiList() {
		// Rebuilt on every call. A null or empty poiList yields an empty adapter, which clears the
		// list.
		adapterData = new ArrayList();
		if (poiList != null) {
			for (int i = 0; i < poiList.size(); i++) {
				HashMap map = new HashMap();
				MKPoiInfo info = poiList.get(i);
				map.put("name", info.name);
				map.put("phone", info.phoneNum);
				map.put("address", info.address);
				String distance = "";
				if (location != null) {
					// MKPoiInfo points are in millionths of a degree, so 31230000 becomes 31.23
					// before the distance from the fix is measured, longitude first. Without a fix
					// the text stays empty.
					distance = GeoDistance.getDistanceText(location.getLongitude(), location.getLatitude(),
							info.pt.getLongitudeE6() / 1E06, info.pt.getLatitudeE6() / 1E06);
				}
				// The "long" key is always present, holding either the distance text or an empty
				// string.
				if (!"".equals(distance)) {
					map.put("long", distance);
				} else {
					map.put("long", "");
				}
				adapterData.add(map);
			}
		}
		PoiListAdapter adapter = new PoiListAdapter(this, this, adapterData);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle arg0)
	{
		// Must come before setContentView; BaseActivity.onCreate repeats the same request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(arg0);

		setContentView(R.layout.act_foundlist);
		btnAction = (Button) findViewById(R.id.btn_fd_function);
		this.tvItems = (TextView) findViewById(R.id.tv_fd_items);
		this.ivIcon=(ImageView) findViewById(R.id.iv_fd_icon);
		listView = (ListView) findViewById(R.id.lv_fd_list);
		listView.setOnItemClickListener(itemClickListener);
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		AppManager.getInstance().addActivity(this);

		locationClient = new LocationClient(this);
		locationData = new LocationData();
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a fresh fix every 5000 ms in bd09ll coordinates, delivered to locationListener.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
		
		search = new MKSearch();
		search.init(mapManager, new PoiSearchListener(this));

		extras=getIntent().getExtras();
		// Whenever any extras are present, the "items" extra must exist too, because its toString
		// result is put into tvItems.
		if(extras!=null)
		{
			handler.sendEmptyMessage(0);
			this.btnAction.setVisibility(View.GONE);
			// Only asks for a fix; the fix itself arrives later through locationListener.
			locationClient.requestLocation();
			this.tvItems.setText(extras.get("items").toString());
			new LoadPoiTask(this).execute();
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the polling started in onCreate before the map manager is torn down.
		locationClient.stop();
		mapManager.destroy();
		super.onDestroy();
	}
	
	@Override
	public  void btn_rentun(View view) {
    	this.finish();
    }
	
	/**
	 * Field initializers run before onCreate, so these objects, each holding this activity, exist
	 * before any view is set up.
	 */
	Handler handler=new FoundHandler(this);
	private AdapterView.OnItemClickListener itemClickListener = new FoundListItemClickListener(this);
	ListView listView;
	BDLocation location;
	ArrayList adapterData;
	/**
	 * 定位SDK的监听函数
	 */
	private BDLocationListener locationListener = new FoundLocationListener(this);
}
