package torvedor.manbu.app.activity;

import android.content.DialogInterface;

/** The items {"地图上的点", "我的位置"} of the map menu (iv_ms_baidumap_icon). */
final class DialogItemListener implements DialogInterface.OnClickListener {
	final App_MyLocationBaidu owner;

	DialogItemListener(App_MyLocationBaidu activity) {
		owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// The next tap on the map is taken as a POI point, the later ones as the start (MapTouchListener).
			owner.pendingPick = true;
			owner.waitingPoi = true;
			owner.pickingEnd = false;
			owner.showMessage("请在地图上选择起点");
		} else if (App_MyLocationBaidu.myPoint != null) {
			owner.mapView.getController().animateTo(App_MyLocationBaidu.myPoint);
			App_MyLocationBaidu.refreshLocation(owner);
		}
	}
}
