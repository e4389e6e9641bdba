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
    DeviceSearchOpt localDeviceSearchOpt = new DeviceSearchOpt();
    localDeviceSearchOpt.setLoginName(DeviceSession.getLoginName());
    localDeviceSearchOpt.setIncludLow(true);
    localDeviceSearchOpt.setPageIndex(this.activity.pageIndex);
    localDeviceSearchOpt.setPageSize(this.activity.pageSize);
    this.activity.deviceSet = ((MobileDevicAndLocationSet)ApiClient.request("GetODBDeviceList", "Opt", localDeviceSearchOpt, MobileDevicAndLocationSet.class));
    // A null result sends the message too, so the handler dismisses the progress dialog.
    Message localMessage1 = new Message();
    this.activity.messageHandler.sendMessage(localMessage1);
  }
  final OBDDevicelistActivity activity;
}
