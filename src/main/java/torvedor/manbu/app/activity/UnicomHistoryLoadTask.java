package torvedor.manbu.app.activity;

import android.os.Message;

import torvedor.manbu.cc.entity.MobileCartHistoreSearchOpt;
import torvedor.manbu.cc.entity.MobileCartHistoreSet;
import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Initial history load. Posts to uiHandler in every case, so the handler dismisses the progress
 * dialog also with no device or no result.
 */
final class UnicomHistoryLoadTask implements Runnable {
	
	final UnicomHistoryListActivity activity;
	
	UnicomHistoryLoadTask(UnicomHistoryListActivity unicomHistoryListActivity) {
		activity = unicomHistoryListActivity;
	}
	
	public final void run() {
		if (activity.device != null) {
			MobileCartHistoreSearchOpt opt = new MobileCartHistoreSearchOpt();
			opt.setPageIndex(activity.currentPage);
			// The first load uses plain pageSize, and startPage is not applied.
			opt.setPageSize(activity.pageSize);
			opt.setPhoneNum(activity.device.getTelPhoneNum());
			activity.history = ApiClient.request("SearchEUnicomHistory", "opt", opt, MobileCartHistoreSet.class);
		}
		activity.uiHandler.sendMessage(new Message());
	}
}
