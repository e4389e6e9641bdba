package torvedor.manbu.app.activity;

import android.os.AsyncTask;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Loads the current device: its details (selectedDevice, whose GF_Width is the fence radius) and
 * its last position, which becomes currentDevice. The marker is drawn there (anew after a cleared
 * map) and in mode 2 the trail line grows by the new position. Nothing happens without a device.
 */
final class DeviceLoadTask extends AsyncTask<Void, Void, MobileDevicAndLocation> {
	final CopyOfgaodeMapActivity activity;

	DeviceLoadTask(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final MobileDevicAndLocation doInBackground(Void... params) {
		if (DeviceSession.currentDevice == null)
			return null;
		activity.selectedDevice = ApiClient.request("GetDeviceDetial", "SerialNumber",
				DeviceSession.currentDevice.getSerialnumber(), Device.class);
		return TrackMapPollTask.loadCurrentDevice();
	}

	@Override
	protected final void onPostExecute(MobileDevicAndLocation device) {
		if (device == null)
			return;
		DeviceSession.currentDevice = device;
		LatLng point = new LatLng(device.getOffsetLat(), device.getOffsetLng());
		if (activity.deviceMarker == null) {
			activity.drawDeviceMarker();
		} else {
			activity.deviceMarker.setPosition(point);
			activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, activity.zoomLevel));
		}
		int n = activity.trackPoints.size();
		if (activity.queryMode == 2 && (n == 0 || !point.equals(activity.trackPoints.get(n - 1))))
			TrackPlaybackRunnable.extendTrack(activity, point);
	}
}
