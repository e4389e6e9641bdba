package torvedor.manbu.app.activity;

import android.os.Message;
import android.util.Log;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;

/**
 * Fetches the first page and posts an empty message to messageHandler, whether or not data arrives.
 */
final class OBDDeviceListFetchTask
  implements Runnable
{

  OBDDeviceListFetchTask(OBDDevicelistActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    Log.i(OBDDevicelistActivity.tag, "Getting Device List....");
    // ApiClient.init() runs here before the first request. The refresh and load-more tasks
    // do not call it.
    ApiClient.init();
    DeviceSearchOpt opt = new DeviceSearchOpt();
    opt.setLoginName(DeviceSession.getLoginName());
    opt.setIncludLow(true);
    opt.setPageIndex(this.activity.pageIndex);
    opt.setPageSize(this.activity.pageSize);
    this.activity.deviceSet = ApiClient.request("GetODBDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
    // A null result sends the message too, so the handler dismisses the progress dialog.
    this.activity.messageHandler.sendMessage(new Message());
  }
  final OBDDevicelistActivity activity;
}
