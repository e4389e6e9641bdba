/*
 * Loads more devices by requesting a larger first page instead of the next page, then replaces the
 * adapter's rows with the reply. It shares nextPage, searchOpt, deviceSet and totalCount with the
 * activity and the refresh task, and it runs two seconds after the refresh listener posts it.
 */
package torvedor.manbu.app.activity;

import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.DeviceSearchOpt;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;
import torvedor.manbu.cc.net.api.ApiClient;

final class OBDDeviceListLoadMoreTask
  implements Runnable
{
  OBDDeviceListLoadMoreTask(OBDDeviceListRefreshListener parentListener )
  {
	  this.owner = parentListener;
  }

  public final void run()
  {
    // nextPage grows before the request and is not rolled back if the request fails. With pageSize
    // 10 and nextPage 1, it becomes 2 and 20 rows are requested.
    this.owner.activity.nextPage = (1 + this.owner.activity.nextPage);
    this.owner.activity.searchOpt = new DeviceSearchOpt();
    this.owner.activity.searchOpt.setLoginName(DeviceSession.getLoginName());
    this.owner.activity.searchOpt.setIncludLow(true);
    this.owner.activity.searchOpt.setPageIndex(this.owner.activity.pageIndex);
    // the page size grows with each load, so the whole list is fetched again
    this.owner.activity.searchOpt.setPageSize(this.owner.activity.pageSize * this.owner.activity.nextPage);
    this.owner.activity.deviceSet = ApiClient.request("GetODBDeviceList", "Opt", this.owner.activity.searchOpt, MobileDevicAndLocationSet.class);
    if (this.owner.activity.deviceSet != null)
    {
      this.owner.activity.adapter.setData(this.owner.activity.deviceSet.getRows());
      this.owner.activity.adapter.notifyDataSetChanged();
      this.owner.activity.listView.setAdapter(this.owner.activity.adapter);
      // The toast shows only when the returned row count equals totalCount, the rows shown
      // before, with null rows skipped.
      if ((this.owner.activity.deviceSet.getRows()!= null) && (this.owner.activity.totalCount == this.owner.activity.deviceSet.getRows().size()))
      {
        String toastText = this.owner.activity.getResources().getString(R.string.str_load_more_hide);
        Toast.makeText(this.owner.activity.getApplicationContext(), toastText , Toast.LENGTH_LONG).show();
      }
      // Updated after the comparison, so the next load compares against the count shown now.
      this.owner.activity.totalCount = this.owner.activity.adapter.getCount();
    }
    // Runs whether or not the request returned data.
    this.owner.activity.onLoad();
  }
  
  final OBDDeviceListRefreshListener owner;
}
