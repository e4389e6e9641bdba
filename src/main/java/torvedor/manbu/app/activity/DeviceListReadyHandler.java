/*
 * Runs when the device-list fetch posts its message. It hides the progress dialog and, if a device
 * set arrived, builds the list view, adapter and listeners from the activity's fields, then shows
 * a loaded toast. A null set is only logged.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;
import torvedor.manbu.cc.view.XListView;

final class DeviceListReadyHandler
  implements Handler.Callback
{

  DeviceListReadyHandler(OBDDevicelistActivity activity)
  {
    this.activity = activity;
  }

  public final boolean handleMessage(Message message)
  {
    // Dismissed before the null check, so the dialog closes even when the fetch returned nothing.
    this.activity.progressDialog.dismiss();    
    if (this.activity.deviceSet != null)
    {
      this.activity.listView = ((XListView)this.activity.findViewById(R.id.devicelist));
      this.activity.listView.setXListViewListener(this.activity.listViewListener);
      View emptyView = this.activity.findViewById(R.id.empty_device);
      this.activity.listView.setEmptyView(emptyView);
      this.activity.listView.setOnItemClickListener(this.activity.itemClickListener);
      this.activity.listView.initList();
      this.activity.adapter = new DeviceListAdapter3(this.activity);
      this.activity.adapter.setData(this.activity.deviceSet.getRows());
      // Stores the first page's row count in totalCount, which the load-more task compares with
      // the row count of its next reply.
      this.activity.totalCount = this.activity.adapter.getCount();
      this.activity.listView.setAdapter(this.activity.adapter);
      String loadedText = this.activity.getResources().getString(R.string.str_device_loadok);
      this.activity.showToast(loadedText);
    }else{
      Log.i(OBDDevicelistActivity.tag, "Device list is null!");
    }
    return true;
  }

  final OBDDevicelistActivity activity;
}
