/*
 * Main-thread handler that shows the session's current device as a map marker and moves the camera
 * to it. Any message triggers a redraw from DeviceSession.currentDevice, and the message content
 * is ignored. The marker is created once, kept in the activity's deviceMarker field and reused on
 * later messages. Without a current device only the camera moves.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/**
 *          刷新处理器. 
 *          更新设备Marker的位置、Title与Snippet,
 *          并将地图移动到设备位置
 */
final class LastLocationHandler extends Handler {
	LastLocationHandler(GaodeLastLocationActivity activity) {
		this.activity = activity;
	}

	final GaodeLastLocationActivity activity;

	@Override
	public final void handleMessage(Message message) {
		// show device marker
		// show toast
		// update marker and navigate to that marker
		if (DeviceSession.currentDevice != null) {
			String text = activity.getResources().getString(R.string.marker_id);  
			activity.showToast(text);

			LatLng latLng = new LatLng(
					DeviceSession.currentDevice.getOffsetLat(),
					DeviceSession.currentDevice.getOffsetLng());
			// 获得设备地址信息
			String address = DeviceSession.currentDevice.getAddress();
			// A missing address becomes empty, so the length check and concatenation below never
			// see null.
			if (address == null) {
				address = "";
			}
			// Long addresses are broken after the eighth character to give a two-line snippet. For
			// example, the 10-character ABCDEFGHIJ becomes ABCDEFGH, a CRLF break, then IJ.
			// Addresses of 8 or fewer characters stay unchanged.
			if (address.length() > 8) {
				address = address.substring(0, 8) + "\r\n"
						+ address.substring(8);
			}

			// 设置Marker的标题和内容
			String markerSnippet = DeviceSession.currentDevice.getGpsTime()
					+ ":" + address;
			// 如果Marker未创建，创建Marker并显示
			if (activity.deviceMarker == null) {
				BitmapDescriptor appDevice = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_gcoding);
				MarkerOptions option = new MarkerOptions().position(latLng)
						.title(DeviceSession.currentDevice.getDeviecName())
						.icon(appDevice).snippet(markerSnippet);
				activity.deviceMarker = activity.map.addMarker(option);
			} else {
				// 如果Marker已创建，更新Marker位置，标题信息和内容信息
				activity.deviceMarker.setPosition(latLng);
				activity.deviceMarker.setSnippet(markerSnippet);
				activity.deviceMarker.setTitle(DeviceSession.currentDevice.getDeviecName());

			}
			// The camera is re-centred at the activity's zoomLevel on every message, so each
			// refresh pulls the view back to the device.
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
					latLng, activity.zoomLevel);
			activity.map.animateCamera(update);
		} else {
			// 没有当前设备，回到深圳
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
					new LatLng(22.5423073294293, 114.08391416072845),
					activity.zoomLevel);
			activity.map.animateCamera(update);
		}
		super.handleMessage(message);
	}
}
