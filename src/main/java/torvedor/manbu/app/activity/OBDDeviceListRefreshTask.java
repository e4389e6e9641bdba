/*
 * Reloads the device list from its first page, keeping every row loaded so far, and puts the reply
 * into the adapter. On a null reply the list keeps its old rows.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;

final class OBDDeviceListRefreshTask
  implements Runnable
{
  OBDDeviceListRefreshTask(OBDDeviceListRefreshListener parentListener)
  {
	this.owner = parentListener;  
  }

  public final void run()
  {
    this.owner.activity.searchOpt = new DeviceSearchOpt();
    this.owner.activity.searchOpt.setLoginName(DeviceSession.getLoginName());
    this.owner.activity.searchOpt.setIncludLow(true);
    this.owner.activity.searchOpt.setPageIndex(this.owner.activity.pageIndex);
    // nextPage is read but not advanced. With pageSize 10 and nextPage 3, the refresh asks for 30
    // rows, the same span that load-more has reached.
    this.owner.activity.searchOpt.setPageSize(this.owner.activity.pageSize * this.owner.activity.nextPage);
    this.owner.activity.deviceSet = ApiClient.request("GetODBDeviceList", "Opt", this.owner.activity.searchOpt, MobileDevicAndLocationSet.class);
    if (this.owner.activity.deviceSet != null)
    {
      this.owner.activity.adapter.setData(this.owner.activity.deviceSet.getRows());
      this.owner.activity.listView.setAdapter(this.owner.activity.adapter);
    }
    // Called on a null reply too, after any adapter update.
    this.owner.activity.onLoad();
  }
  
  final OBDDeviceListRefreshListener owner;
}
