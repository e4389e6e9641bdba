/*
 * Handles the fence buttons. The info button sends "SheFang" and draws a circle around the
 * device's offset position. Any other button sends "CheFang" and refreshes the map. Both send the
 * serial number with Type and width set to "0"; with no current device, nothing happens.
 */
package torvedor.manbu.app.activity;

import android.view.View;
import torvedor.manbu.cc.R;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.net.api.ApiClient;

final class SearchClickListener implements View.OnClickListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;
	/**
	 * Circle radius in the units drawCircle expects. It starts at 500 and is replaced by the
	 * selected device's GF_Width whenever one is selected, and the last value carries over to
	 * later clicks.
	 */
	int radius;

	/** Constructors **/
	SearchClickListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
		this.radius = 500;
	}

	@Override
	public final void onClick(View v) {
		String cmd = null;
		Map<String, Object> map = new HashMap<String, Object>();
		if (DeviceSession.currentDevice != null) {
			map.put("Serialnumber", DeviceSession.currentDevice
					.getSerialnumber());
			map.put("Type", "0");
			map.put("width", "0");
			// 如果infowindow显示了则自动隐藏
			if(activity.deviceMarker.isInfoWindowShown()) {
				activity.deviceMarker.hideInfoWindow();
			}
			
			if(v.getId() == R.id.context_map_detail) {
				cmd = "SheFang";

				LatLng center = new LatLng(DeviceSession.currentDevice
						.getOffsetLat(), DeviceSession.currentDevice
						.getOffsetLng());
				if(activity.selectedDevice != null) {
					radius = activity.selectedDevice.getGF_Width();
				}
				CopyOfgaodeMapActivity.drawFenceCircle(activity, center, radius);
			} else {
				cmd = "CheFang";

				activity.refreshMap();
			}
			// The request goes out after the map change, and its return value is not used.
			ApiClient.request(cmd, map);
		}
	}

}
