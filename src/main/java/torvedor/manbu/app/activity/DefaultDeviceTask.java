/*
 * Timer task that, off the UI thread, loads the logged-in user's first device into the activity
 * and then that device's latest phone-number history record. It then posts a message to the
 * activity's handler so the screen can refresh.
 */
package torvedor.manbu.app.activity;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;

final class DefaultDeviceTask extends TimerTask {
	DefaultDeviceTask(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;
	@Override
	public final void run() {
		Log.i(activity.tag, "获取默认设备");
		
		ApiClient.init();
		
		DeviceSearchOpt opt = new DeviceSearchOpt();
		// 获取当前登陆用户名   
		opt.setLoginName(DeviceSession.getLoginName());
		// 只取第一个设备
		opt.setPageIndex(1);
		opt.setPageSize(1);
		// 设备查询
		activity.deviceSet = ApiClient.searchDevices(opt); 

		// Both results are written straight into activity fields. The handler is notified only
		// when a device was found, so a null or empty device result sends no message.
		if (activity.deviceSet != null && activity.deviceSet.getRows().size() > 0) {
			MobileCartHistoreSearchOpt phoneDetailOpt = new MobileCartHistoreSearchOpt();
			phoneDetailOpt.setPhoneNum(activity.deviceSet.getRows().get(0).getTelPhoneNum());
			phoneDetailOpt.setPageIndex(1);
			phoneDetailOpt.setPageSize(1);
			// 查询该设备号码的历史记录
			activity.historySet = ApiClient
					.request("SearchEUnicomHistory", "opt",
							phoneDetailOpt, MobileCartHistoreSet.class);

			Message message = new Message();
			// 通知界面更新
			activity.handler.sendMessage(message);
		}
	}
}
