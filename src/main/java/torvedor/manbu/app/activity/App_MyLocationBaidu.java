/*
 * Runs the main map screen. onCreate starts the Baidu map manager and an MKSearch bound to
 * MapSearchListener, centers and zooms the map, and starts a location client polling every 5000
 * ms. It also attaches hidden popup views and a location overlay to the map. onClick dispatches by
 * view id to swapping the start and end fields, the shared set-point dialog, the route-mode
 * dialog, the traffic and satellite toggles and relocating; the confirm button turns the two text
 * fields into startNode and endNode and sends routeMode as a message to MapHandler. myPoint,
 * endNode, targetPoint, poiResult and walkingRouteResult are static, so they are shared across
 * screens, and BaiduSearchResultActivity reads walkingRouteResult. pendingPick, pickingEnd and
 * settingStart record which point a pending map pick should fill.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Timer;
import java.util.TimerTask;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.baidu.LocationOverlay;
import torvedor.manbu.cc.baidu.MyLocationMapView;
import torvedor.manbu.cc.common.AppManager;

public class App_MyLocationBaidu extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 百度地图对象
	 */
	BMapManager mapManager = null;
	/**
	 * 地图View
	 */
	MyLocationMapView mapView = null;
	/**
	 * 画路线对话框布局
	 */
	View dialogView;
	/**
	 * 是否需要定位
	 */
	boolean needsCenter=true;
	/**
	 * 设置起点/终点对话框布局
	 */
	private View setPointView;
	/**
	 * Radar panel layout inflated in onCreate; tapping its ll_radarBase area runs
	 * HidePanelClickListener.
	 */
	View contentView;
	/**
	 * Intent对象
	 */
	Intent intent;
	/**
	 * 搜索关键字
	 */
	String searchKey;
	// 路径规划起始节点
	MKPlanNode startNode;
	// 路径规划终点节点
	public static MKPlanNode endNode;
	double distance;
	/**
	 * 0 is car, 1 bus and 2 walk. It starts at 0, matching the car button highlighted in onCreate,
	 * and its value becomes the message code that the confirm button sends to handler.
	 */
	int routeMode;
	/**
	 * Both start false, the plain map. Each tap flips the flag together with the map layer and the
	 * icon.
	 */
	private boolean trafficOn;
	private boolean satelliteOn;
	protected boolean searchInProgress;
	protected String city;
	// 当前位置
	public static GeoPoint myPoint;
	// 最后位置
	static GeoPoint targetPoint;
	/**
	 * 百度定位客户端
	 */
	private LocationClient locationClient;
	MKSearch searchService;
	LocationData locationData;
	LocationOverlay locationOverlay;
	/**
	 * 地图上的浮出View
	 */
	public View overlayView;
	/**
	 * 地图上浮出文本Popup布局
	 */
	private View popupText;
	TextView tvPopup;
	/**
	 * POI浮出Popup布局
	 */
	private View popupPoi;
	/**
	 * POI浮出Popup布局二
	 */
	private View popupSecond;
	/**
	 * POI浮出Popup布局三
	 */
	private View popupThird;
	/**
	 * 定位Popup布局
	 */
	private View popupLocation = null;
	/**
	 * 地图位置Popup气泡上的TextView
	 */
	TextView tvLocation;
	/**
	 * 带有地图Popup气泡的Overlay类
	 */
	private PopupOverlay popupOverlay;
	/**
	 * 地图POI信息搜索结果
	 */
	public static MKPoiResult poiResult;
	// 路线搜索结果
	protected static MKWalkingRouteResult walkingRouteResult;
	/**
	 * 控件定义区域
	 */
	private ImageButton btnSetStart;
	private ImageButton btnSetEnd;
	private Button btnSearch;
	private Button btnConfirm;
	private Button btnAddressSearch;
	private Button btnMyLocation;
	private ImageButton btnSearchIcon;
	private ImageView ivOptions;
	private ImageView ivTraffic;
	private ImageView ivSatellite;
	private ImageView ivLocate;
	private ImageView ivOpenBaidu;
	private ImageView ivExtra;
	private ImageView ivBack;
	private RelativeLayout rlOk;
	private RelativeLayout rlChooseOnMap;
	private View viewSearchBar;
	private AutoCompleteTextView acSearch;

	// 路线规划区域
	private ImageView ivEndMark;
	private ImageView ivStartMark;
	private ImageView ivEndClear;
	private ImageView ivStartClear;
	private Button btnMode0;
	private Button btnMode1;
	private Button btnMode2;
	private ImageButton btnSwap;
	AutoCompleteTextView acStart;
	AutoCompleteTextView acEnd;
	// 在地图上选点
	Boolean pendingPick=false;
	// 正在地图上选点
	boolean pickingEnd=false;
	// 跟随定位; 联想结果给起点框(否则终点框)
	boolean followMode, startSearch;
	// 地图选点: 等待POI点, POI已选, 起点经纬度
	boolean waitingPoi, poiSelected;
	double startLatitude, startLongitude;
	// 地图选点提示栏
	View actionLayout;
	TextView hintText;
	Button actionButton;

	private int mapType=1;
	/**
	 * Flipped by each swap, so it is true again after an even number of swaps.
	 */
	Boolean swapFlag=true;
	/**
	 * 地图加载完成
	 */
	public boolean mapReady=true;

	/**
	 * 设置起点/终点对话框
	 */
	AlertDialog pointDialog;
	/**
	 * Tells rl_spd_ok and rl_spd_chooseOnMap whether the shared pointDialog was opened for the
	 * start point or the end point.
	 */
	boolean settingStart;
	boolean flagSet;
	/**
	 * 按路线规划模式弹出Dialog
	 */
	Dialog modeDialog;

	/**
	 * POI最后查询的标题或关键字
	 */
	private String lastQuery ="";

	/**
	 * 将View移到地图上指定位置并显示
	 */
	void showPopupView(View view, GeoPoint point) {
		// A view can have only one parent, so it is detached first and then re-added, anchored
		// bottom-centre at point. removeView does nothing when the view is not a child, as with
		// popupLocation on its first use.
		mapView.removeView(view);
		MapView.LayoutParams params = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point,
				MapView.LayoutParams.BOTTOM_CENTER);
		mapView.addView(view, params);
		// Only views hidden with GONE are made visible; an INVISIBLE view stays invisible.
		if (view.getVisibility() == View.GONE) {
			view.setVisibility(View.VISIBLE);
		}
		handler.sendEmptyMessage(4);
	}

	/**
	 * 根据方向生成路径规划的起点和终点节点
	 */
	void createPlanNodes(Boolean fromMyPoint) {
		// True plans from myPoint to targetPoint, false plans the reverse; either point is null
		// until it has been set.
		if (fromMyPoint) {
			// Writes startPlan and endPlan; the confirm button builds startNode and endNode
			// instead.
			startPlan = new MKPlanNode();
			startPlan.pt = myPoint;
			endPlan = new MKPlanNode();
			endPlan.pt = targetPoint;
		} else {
			startPlan = new MKPlanNode();
			startPlan.pt = targetPoint;
			endPlan = new MKPlanNode();
			endPlan.pt = myPoint;
		}
	}
	
	private void showToastText(String showText) {
		Toast.makeText(this, showText, Toast.LENGTH_LONG).show();
	}

	/** 定位后在当前位置显示"我的位置"气泡 */
	static void refreshLocation(App_MyLocationBaidu activity) {
		// popupLocation is never added to the map in onCreate, so the first call here attaches it
		// at myPoint.
		activity.showPopupView(activity.popupLocation, myPoint);
	}

	final void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	public void SearchButtonProcess(View v) {
		pickingEnd=false;
		// The search icon skips the route dialog: the top bar keyword goes to
		// App_FoundListActivity as the "items" extra, which that screen requires once it has
		// extras.
		if(btnSearchIcon.equals(v))
		{
			String defaultStr=acSearch.getText().toString();
			// 周边查找: the typed keyword is searched near the current location
			openActivity(new Intent(this, App_FoundListActivity.class).putExtra("items", defaultStr));
			return;
		}
		// Built once and reused. lp.x and lp.y are the negative screen width and height, and later
		// calls only show the existing dialog.
		if (null == modeDialog) {
			modeDialog = new Dialog(this, R.style.UserDialog);
			Window w = modeDialog.getWindow();
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			Display d = this.getWindowManager().getDefaultDisplay();
			int width = d.getWidth();
			int height = d.getHeight();
			lp.x = -width;
			lp.y = -height;
			w.setAttributes(lp);
			modeDialog.addContentView(dialogView, lp);
			modeDialog.setCanceledOnTouchOutside(false);
		}
		// When called with any other view, such as btnMyLocation, the dialog is shown, no mode
		// button below matches and routeMode keeps its value.
		modeDialog.show();
		//步行切换
		if (btnMode2.equals(v)) {
			btnMode2.setBackgroundResource(R.drawable.img_rmb_navi_btn_walk_selected);
			btnMode1.setBackgroundResource(R.drawable.img_rmb_navi_btn_bus);
			btnMode0.setBackgroundResource(R.drawable.img_rmb_navi_btn_car);
			routeMode = 2;
		}
		//公交切换
		if (btnMode1.equals(v)) {
			routeMode = 1;
			btnMode1.setBackgroundResource(R.drawable.img_rmb_navi_btn_bus_selected);
			btnMode2.setBackgroundResource(R.drawable.img_rmb_navi_btn_walk);
			btnMode0.setBackgroundResource(R.drawable.img_rmb_navi_btn_car);
		}
		//驾车切换
		if (btnMode0.equals(v)) {
			btnMode2.setBackgroundResource(R.drawable.img_rmb_navi_btn_walk);
			btnMode1.setBackgroundResource(R.drawable.img_rmb_navi_btn_bus);
			btnMode0.setBackgroundResource(R.drawable.img_rmb_navi_btn_car_selected);
			routeMode = 0;
		}
	}

	/**
	 * 百度地图框架的事件监听器 MK search
	 */
	private MKSearchListener searchListener = new MapSearchListener(this);
	/**
	 * 位置信息监听动作 MyLocationListener
	 */
	private MyLocationListener locationListener = new MyLocationListener(this);

	/**
	 * 地图Popup的单击监听器
	 */
	private PopupClickListener popupListener = new MapPopupListener(this);

	/**
	 * 消息处理Handler
	 */
	Handler handler=new MapHandler(this);

	/**
	 * 路径规划节点
	 */
	MKPlanNode startPlan;
	MKPlanNode endPlan;
	double latitudeScale, longitudeScale;

	/**
	 * 地图触屏监听
	 */
	private View.OnTouchListener touchListener = new MapTouchListener(this);
	/**
	 * 显示命令菜单ListBox的监听
	 */
	private DialogInterface.OnClickListener itemListener = new DialogItemListener(
			this);

	/**
	 * 延时任务
	 */
	TimerTask startLocateTask=new StartLocateTask(this);
	Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// 1、搜索初始化,设置模式，状态变化的监听
		mapManager = new BMapManager(getApplication());
		// The manager is initialized here, before setContentView inflates the map view held in the
		// layout.
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		// Search results arrive in searchListener, which already exists as a field initializer.
		searchService = new MKSearch();
		searchService.init(mapManager, searchListener);
		setContentView(R.layout.act_mylocation);

		// 3、设置地图
		mapView = (MyLocationMapView) findViewById(R.id.bmapView);
		mapView.setOnTouchListener(touchListener);
		// 3.3 打开内置缩放插件
		mapView.setBuiltInZoomControls(true);
		MapController controller = mapView.getController();
		// The starting center is given in millionths of a degree, as GeoPoint takes its
		// coordinates.
		controller.setCenter(new GeoPoint(39915000, 116404000));
		controller.setZoom(15.0f);
		// 4、定位客户端 LocationClient， 定位数据LocationData
		locationClient = new LocationClient(this);
		locationData = new LocationData();
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// A fresh fix every 5000 ms in bd09ll coordinates, delivered to locationListener.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();

		// 初始化路线规划的Dialog对象

		dialogView = LayoutInflater.from(this).inflate(R.layout.path_dialog,
				null);
		// Inflated once and reused by the single pointDialog, so rlOk and rlChooseOnMap keep their
		// listeners across openings.
		setPointView = LayoutInflater.from(this).inflate(
				R.layout.act_setpointdialog, null);

		// 地图浮出对话框上具有OnClick属性的组件 确定按钮
		rlOk = (RelativeLayout) setPointView.findViewById(R.id.rl_spd_ok);
		// 地图浮出对话框上具有OnClick属性的组件 设在地图上按钮
		rlChooseOnMap = (RelativeLayout) setPointView
				.findViewById(R.id.rl_spd_chooseOnMap);
		
		// Views looked up on dialogView live in the route dialog; the ones found with findViewById
		// live in the activity layout.
		btnSwap=(ImageButton)dialogView.findViewById(R.id.ibt_pd_swap);
		
		acSearch = (AutoCompleteTextView) findViewById(R.id.actv_ms_topbar);
		//弹出界面上的设置起始点/终点
		btnSetStart = (ImageButton) dialogView
				.findViewById(R.id.ibt_pd_setStart);
		btnSetEnd = (ImageButton) dialogView.findViewById(R.id.ibt_pd_setEnd);
		//显示搜索条
		btnSearch = (Button) findViewById(R.id.btn_ms_findroute);
		//确认按钮
		btnConfirm = (Button) dialogView.findViewById(R.id.btn_pd_confirm);
		// 地址搜索按钮
		btnAddressSearch = (Button) findViewById(R.id.btn_ms_findAddress);
		//定位按钮
		btnMyLocation = (Button) findViewById(R.id.btn_ms_myLocation);
		//搜索按钮左侧搜索条
		viewSearchBar=findViewById(R.id.ll_ms_topbar);
		//显示百度map主菜单
		ivOptions=(ImageView) findViewById(R.id.iv_ms_baidumap_icon);
		actionLayout = findViewById(R.id.ll_ms_action);
		hintText = (TextView) findViewById(R.id.tv_ms_hint);
		actionButton = (Button) findViewById(R.id.btn_ms_action);
		//搜索条上的搜索图标
		btnSearchIcon = (ImageButton) findViewById(R.id.ibt_ms_searchicon);

		// 路线规划弹出对话框布局中
		//规划起点
		acStart = (AutoCompleteTextView) dialogView.findViewById(R.id.et_pd_start);
		//规划终点
		acEnd = (AutoCompleteTextView) dialogView.findViewById(R.id.et_pd_end);
		ivStartClear= (ImageView) dialogView.findViewById(R.id.iv_pd_clearstart);
		ivStartMark=(ImageView)dialogView.findViewById(R.id.iv_pd_start);
		ivEndClear= (ImageView) dialogView.findViewById(R.id.iv_pd_clearend);
		ivEndMark=(ImageView)dialogView.findViewById(R.id.iv_pd_end);
		btnMode2 = (Button) dialogView.findViewById(R.id.btn_pd_walk);
		btnMode1= (Button) dialogView.findViewById(R.id.btn_pd_bus);
		btnMode0= (Button) dialogView.findViewById(R.id.btn_pd_car);
		ivBack=(ImageView)findViewById(R.id.iv_ms_back);
		ivExtra=(ImageView)findViewById(R.id.iv_ms_extra2);
		ivOpenBaidu=(ImageView)findViewById(R.id.iv_ms_baidumap_icon2);
		ivSatellite=(ImageView)findViewById(R.id.iv_ms_satellite);
		ivTraffic=(ImageView)findViewById(R.id.iv_ms_traffic);
		ivLocate=(ImageView)findViewById(R.id.iv_ms_location);
		// The car button starts highlighted, matching routeMode 0.
		btnMode2.setBackgroundResource(R.drawable.img_rmb_navi_btn_walk);
		btnMode1.setBackgroundResource(R.drawable.img_rmb_navi_btn_bus);
		btnMode0.setBackgroundResource(R.drawable.img_rmb_navi_btn_car_selected);
		

		// All these clicks arrive in onClick and are told apart there by view id.
		ivOpenBaidu.setOnClickListener(this);
		ivTraffic.setOnClickListener(this);
		ivSatellite.setOnClickListener(this);
		btnAddressSearch.setOnClickListener(this);
		ivLocate.setOnClickListener(this);
		
		ivOptions.setOnClickListener(this);
		btnSetStart.setOnClickListener(this);
		rlOk.setOnClickListener(this);
		btnSetEnd.setOnClickListener(this);
		rlChooseOnMap.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		btnMode1.setOnClickListener(this);
		btnMode2.setOnClickListener(this);
		btnMode0.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		btnMyLocation.setOnClickListener(this);
		btnSwap.setOnClickListener(this);
		// 透明浮出View,须加入至MapView，用来承载点中地图标记时的透明对话框
		overlayView = getLayoutInflater().inflate(R.layout.dialog_text, null);
		// Each popup is attached with no geo point and hidden; showPopupView later re-attaches it
		// at a point.
		mapView.addView(overlayView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0,
				-10, MapView.LayoutParams.BOTTOM_CENTER));
		overlayView.setVisibility(View.GONE);
		// 地图上Marker点中之后所显示的POI浮出框
		popupPoi = getLayoutInflater().inflate(R.layout.poi_details, null);
		mapView.addView(popupPoi, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0,
				-10, MapView.LayoutParams.BOTTOM_CENTER));
		popupPoi.setVisibility(View.GONE);
		// 地图上文本的Popup覆盖组件
		popupText = getLayoutInflater().inflate(R.layout.mapview_popup_trip, null);
		tvPopup = (TextView) popupText.findViewById(R.id.tv_mpt_trip);
		mapView.addView(popupText, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0,
				-10, 
				MapView.LayoutParams.BOTTOM_CENTER));
		popupText.setVisibility(View.GONE);
		// 地图上第二个POI覆盖物
		popupSecond = getLayoutInflater().inflate(R.layout.mapview_popup, null);
		mapView.addView(popupSecond, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0,
				-10, MapView.LayoutParams.BOTTOM_CENTER));
		popupSecond.setVisibility(View.GONE);
		// 地图上第三个POI覆盖物
		popupThird = getLayoutInflater().inflate(R.layout.mapview_popup_third, null);
		mapView.addView(popupThird, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0,
				-10, MapView.LayoutParams.BOTTOM_CENTER));
		popupThird.setVisibility(View.GONE);

		contentView = getLayoutInflater().inflate(R.layout.radar_panel, null);
		LinearLayout llClose = (LinearLayout) contentView
				.findViewById(R.id.ll_radarBase);
		llClose.setOnClickListener(new HidePanelClickListener(this));

		// 6、生成Popup浮出View，用来承载点中注记时的浮出对话框View
		popupLocation = getLayoutInflater().inflate(R.layout.popupview, null);
		// 地图浮出对话框上文本框
		tvLocation= (TextView) popupLocation.findViewById(R.id.tv_pvl_location);

		// 8、
		popupOverlay = new PopupOverlay(mapView, popupListener);
		// Published through a static field of MyLocationMapView. onDestroy clears that field only
		// while it still holds this overlay, so a newer screen's overlay survives.
		MyLocationMapView.popupOverlay = popupOverlay;

		// 5、定位覆盖类，加入至MapView
		locationOverlay = new LocationOverlay(mapView, tvLocation, locationData,
				popupOverlay);

		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		// The compass is turned on for the location overlay, and refresh redraws the map with the
		// overlay added.
		locationOverlay.enableCompass();
		mapView.refresh();

		// Sets needsCenter before requesting, so the next fix is treated as a locate request.
		locate();
		// 9、有Intent时延时执行任务
		intent = getIntent();
		if (null != intent) {
			// The task runs once, after 200 ms, on the Timer's own thread rather than the UI
			// thread; it then ends the Timer.
			timer = new Timer();
			timer.schedule(startLocateTask, 200);
		}
		acStart.addTextChangedListener(new StartPointWatcher(this));

		acEnd.addTextChangedListener(new EndPointWatcher(this));
		AppManager.getInstance().addActivity(this);
	}
	/**
	 * 开始定位，定位提示
	 */

	private void locate() {
		// requestLocation only asks; the fix arrives later through locationListener.
		needsCenter = true;
		locationClient.requestLocation();

		showToastText("正在定位……");
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed first, then the location client stops and the manager is
		// released. mapManager is set to null so the later null checks skip it.
		mapView.destroy();
		if(null!=locationClient)
		{
			locationClient.stop();
		}
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		if (MyLocationMapView.popupOverlay == popupOverlay) {
			MyLocationMapView.popupOverlay = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The manager is stopped while paused and restarted in onResume, paired with the map
		// view's own pause and resume.
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		super.onResume();
		// The result of AdressSearchActivity is shown once, like a search of this screen.
		if (poiResult != null) {
			// Replays the stored result through the listener, passing 0 for both the type and the
			// error arguments.
			searchListener.onGetPoiResult(poiResult, 0, 0);
			poiResult = null;
		}
	}

	@Override
	public void onClick(View v)
	{
				switch(v.getId())
				{
				// 交换起点和终点
				case R.id.ibt_pd_swap:
				{
					// The start text is copied to a String first because acStart is overwritten
					// before acEnd receives it.
					String text=acStart.getText().toString();
					acStart.setText(acEnd.getText());
					acEnd.setText(text);
					swapFlag=!swapFlag;
					break;
				}
				// 设为起点
				case R.id.ibt_pd_setStart:
					// One pointDialog serves both points. It is created on first use with
					// setPointView and afterwards only retitled and shown, since setPointView can
					// have only one parent.
					settingStart = true;
					if(null!=pointDialog)
					{
						pointDialog.setTitle("设置起点");
						pointDialog.show();
						break;
						
					}
					pointDialog= new AlertDialog.Builder(App_MyLocationBaidu.this)
					.setTitle("设置起点").setView(setPointView).setNegativeButton("取消", new DismissClickListener(this))
					.create();
				pointDialog.show();
					break;
				// 设为终点
				case R.id.ibt_pd_setEnd:
					settingStart = false;
					if(null!=pointDialog)
					{
						pointDialog.setTitle("设置终点");
						pointDialog.show();
						break;
						
					}
					pointDialog= new AlertDialog.Builder(App_MyLocationBaidu.this)
					.setTitle("设置终点").setView(setPointView).setNegativeButton("取消", new DismissClickListener(this))
					.create();
				pointDialog.show();
					break;
				// 按图标选择路线规划模式
				case R.id.btn_pd_bus:
					SearchButtonProcess(btnMode1);
					// Choosing a mode also cancels any pending map pick.
					pendingPick=false;
					break;
				case R.id.btn_pd_walk:
					SearchButtonProcess(btnMode2);
					pendingPick=false;
					break;
				case R.id.btn_pd_car:
					SearchButtonProcess(btnMode0);
					pendingPick=false;
					break;
				//确定按钮
				case R.id.btn_pd_confirm:
				{
					// hide keeps modeDialog for the next SearchButtonProcess call.
					modeDialog.hide();
					startNode = new MKPlanNode();
					endNode = new MKPlanNode();
					// Typed text becomes the node name, and "我的位置" uses myPoint. Empty text or
					// "地图上的点" leaves both name and pt unset here. Example: a start of "我的位置" and
					// an end of "Library" give startNode.pt = myPoint and endNode.name =
					// "Library".
					String start = acStart.getText().toString();
					if (!TextUtils.isEmpty(start) && !"我的位置".equals(start) && !"地图上的点".equals(start)) {
						startNode.name = start;
					} else {
						if ("我的位置".equals(start)) {
							startNode.pt = myPoint;
						}
					}
					String end = acEnd.getText().toString();
					if (!TextUtils.isEmpty(end) && !"我的位置".equals(end) && !"地图上的点".equals(end)) {
						endNode.name = end;
					} else {
						if ("我的位置".equals(end)) {
							endNode.pt = myPoint;
						}
					}
					// routeMode, 0 to 2, is used as the message code, so MapHandler receives the
					// chosen mode.
					handler.sendEmptyMessage(routeMode);
					pendingPick = false;
					break;
				}
				case R.id.iv_ms_back:
					this.finish();
					break;
				case R.id.btn_ms_findAddress:
					openActivity(new Intent(App_MyLocationBaidu.this,AdressSearchActivity.class));
					break;
				case R.id.btn_ms_myLocation:
					// Shows the route dialog without changing the mode, fills the start with
					// "我的位置" and moves focus to the end field. It then arms a map pick for the end
					// point, as rl_spd_chooseOnMap does when settingStart is false.
					SearchButtonProcess(v);
					acStart.setText("我的位置");
					acEnd.setFocusable(true);
					acEnd.requestFocus();
					pickingEnd = true;
					pendingPick = true;
					
					btnMyLocation.setBackgroundResource(R.drawable.img_rmb_smap_mylocation_selected);
					break;
				case R.id.iv_ms_baidumap_icon2:
				{
					Intent baiduMapIntent = getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap");
					// 未安装百度地图时不跳转
					if (baiduMapIntent != null) {
						openActivity(baiduMapIntent);
					}
					break;
				}
				case R.id.iv_ms_traffic:
					if(trafficOn==false)
					{
						mapView.setTraffic(true);
						trafficOn=!trafficOn;
						 ivTraffic.setBackgroundResource(
                                 R.drawable.img_icon_tls_transport_selected);
					}
					else
					{
						mapView.setTraffic(false);
						trafficOn=!trafficOn;
						 ivTraffic.setBackgroundResource(
                                 R.drawable.img_icon_tls_transport);
					}
					break;
				case R.id.iv_ms_satellite:
					if(satelliteOn==false)
					{
						mapView.setSatellite(true);
						 ivSatellite.setBackgroundResource(R.drawable.img_icon_tls_stacked);
						 satelliteOn=!satelliteOn;
					}
					else
					{
						mapView.setSatellite(false);
						 ivSatellite.setBackgroundResource(R.drawable.img_icon_tls_layer);
						 satelliteOn=!satelliteOn;
					}
					break;
				case R.id.iv_ms_location:
					locate();
					break;
				case R.id.iv_ms_baidumap_icon:
				{
					String[] items = { "地图上的点", "我的位置" };
					// itemListener receives index 0 for "地图上的点" and 1 for "我的位置"; the negative
					// button only closes the list.
					new AlertDialog.Builder(this).setTitle("操作提示").setItems(items, itemListener).setNegativeButton("取消", null).create().show();
					break;
				}
				// 设置起点或终点中的确定按钮处理
				case R.id.rl_spd_ok:
					// Puts "我的位置" into the field the dialog was opened for and clears the other
					// field if it also held "我的位置", so this step never leaves both ends naming the
					// current location. The start branch switches the start and end marks; the end
					// branch switches the clear icons.
					pointDialog.dismiss();
					if(settingStart)
					{
						if("我的位置".equals(acEnd.getText().toString()))
							acEnd.setText("");
						ivStartMark.setVisibility(View.GONE);
						ivEndMark.setVisibility(View.VISIBLE);
						acStart.setText("我的位置");
					}
					else
					{
						pointDialog.cancel();
						if("我的位置".equals(acStart.getText().toString()))
							acStart.setText("");
						ivStartClear.setVisibility(View.GONE);
						ivEndClear.setVisibility(View.VISIBLE);
						acEnd.setText("我的位置");
					}
					break;
				// 设置起点或终点中的在地图上选择处理
				case R.id.rl_spd_chooseOnMap:
					showMessage(settingStart ? "请在地图上选择起点" : "请在地图上选择终点");
					// modeDialog is dismissed so the map can be reached for the pick; the null
					// check covers a modeDialog that was never built.
					if (modeDialog != null)
						modeDialog.dismiss();
					pointDialog.cancel();
					// The next tap on the map supplies the point the dialog was opened for.
					pendingPick = true;
					// pickingEnd mirrors the dialog: false when it was opened for the start point,
					// true for the end point.
					pickingEnd = !settingStart;
					break;
				default:
					break;
				}
	}
	@Override
	public void btn_rentun(View view) {
    	this.finish();
    }

}
