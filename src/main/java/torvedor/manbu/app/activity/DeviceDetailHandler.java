/*
 * Handles the outcome DeviceLoader posts. A what of 0 refreshes the device info, 1 shows the
 * unbind-failure string as an error, and any other value is ignored.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import torvedor.manbu.cc.R;

final class DeviceDetailHandler extends Handler {

	final BaseDeviceDetailActivity activity;
	
	DeviceDetailHandler(BaseDeviceDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BaseDeviceDetailActivity.showDeviceInfo(activity);
			break;
		case 1:
			BaseDeviceDetailActivity.showToast(activity, activity.getStr(R.string.confirmUnboundDeviceFailed));
			break;

		default:
			break;
		}
	}

}
