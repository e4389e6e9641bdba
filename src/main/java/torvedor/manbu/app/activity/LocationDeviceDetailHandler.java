/*
 * Turns results into UI actions on the handler's thread: message 0 shows the device's last
 * location, message 1 a toast saying device information could not be fetched; other codes do
 * nothing.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

final class LocationDeviceDetailHandler extends Handler {
	LocationDeviceDetailHandler(LocationDeviceDetailActivity activity) {
		this.activity = activity;
	}

	final LocationDeviceDetailActivity activity;
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.showLastLocation();
			break;

		case 1:
			activity.showToast("获取设备信息失败");
			break;
		}
	}
}
