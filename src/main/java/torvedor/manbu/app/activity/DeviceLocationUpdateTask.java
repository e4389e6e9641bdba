/*
 * Runs on the UI thread after each poll that found a device. It turns
 * DeviceSession.currentDevice's offset coordinates into the activity's lastLatLng, then, in modes
 * 1 and 2, extends trackPoints and redraws the track.
 */
package torvedor.manbu.app.activity;

import android.util.Log;

import com.amap.api.maps.model.LatLng;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

final class DeviceLocationUpdateTask implements Runnable {
	
	final DeviceLocationPollTask outer;
	
	DeviceLocationUpdateTask(DeviceLocationPollTask deviceLocationPollTask) {
		outer = deviceLocationPollTask;
	}
	
	public final void run() {
		if (DeviceSession.currentDevice != null) {
			Log.i("画","绘制界面:"+outer.activity.mode);
			// In modes 1 and 2 the position and status update on every poll. In any other mode
			// they update only while lastLatLng is still null, so later polls leave it unchanged.
			if (outer.activity.mode==1 || outer.activity.mode==2 || outer.activity.lastLatLng == null) {
				WebGoogleMapActivity.showStatus(outer.activity, outer.activity.getResources().getString(R.string.map_state_updated));
				outer.activity.lastLatLng = new LatLng(DeviceSession.currentDevice.getOffsetLat(), DeviceSession.currentDevice.getOffsetLng());
			}
			if (outer.activity.mode == 2 || outer.activity.mode==1) {
				//往轨迹集合中添加点
				if (outer.activity.trackPoints.size()>0) {
					LatLng latLng = outer.activity.trackPoints.get(outer.activity.trackPoints.size()-1);
					// A point equal to the last track point is skipped, so repeated polls at one
					// position add nothing to trackPoints.
					if (!outer.activity.lastLatLng.equals(latLng)) {
						outer.activity.trackPoints.add(outer.activity.lastLatLng);
					}
				} else {
					outer.activity.trackPoints.add(outer.activity.lastLatLng);
				}
				
				//绘制轨迹路线
				WebGoogleMapActivity.drawTrack(outer.activity);
			}	
		}
	}
}
