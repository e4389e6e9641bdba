package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;


import torvedor.manbu.cc.util.MapDataHelper;
import torvedor.manbu.cc.util.MessageUtil;

/**
 * The route from the phone to the device (onLocationChanged): 2002 draws the first route
 * (dataHelper, which the mode buttons read) and moves to its start; 2004 shows the error text.
 */
final class RouteHandler extends Handler {
	final CopyOfgaodeMapActivity activity;

	RouteHandler(CopyOfgaodeMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 2002) {
			activity.route = activity.routes.get(0);
			activity.dataHelper = new MapDataHelper(activity, activity.aMap, activity.route);
			activity.dataHelper.draw();
			activity.dataHelper.start();
		} else if (msg.what == 2004) {
			MessageUtil.showToast(activity.getApplicationContext(), (String) msg.obj);
		}
	}
}
