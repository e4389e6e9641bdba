/*
 * Fills the main screen once device and SIM history data have been fetched into the activity. It
 * makes the first device row the session's current device, then writes that device's name, service
 * expiry, SIM balance and last address to the activity's text views. With no rows it only logs,
 * leaving the views and the session unchanged.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.MobileCartHistore;

final class MainDeviceInfoHandler implements Handler.Callback
{
  MainDeviceInfoHandler(MainActivity activity)
  {
    this.activity = activity;
  }

  public final boolean handleMessage(Message message)
  {
    if ((this.activity.deviceSet != null) && (this.activity.deviceSet.getRows() != null) && (this.activity.deviceSet.getRows().size() > 0))
    {
      // Only the first row is used; it becomes DeviceSession.currentDevice, the static value the
      // detail fetchers and report tasks read for the serial number.
      DeviceSession.currentDevice = this.activity.deviceSet.getRows().get(0);
      // A null last-activity time skips the header, expiry, balance and status text and shows a
      // failure toast instead.
      if (DeviceSession.currentDevice.getLastAcitivtyTime() != null)
      {
        this.activity.headerView.setText("设备：" + DeviceSession.currentDevice.getDeviecName());
        this.activity.infoView.setText("服务到期：" + DeviceSession.currentDevice.getOutTime());
        if ((this.activity.historySet != null) && (this.activity.historySet.getRows() != null) && (this.activity.historySet.getRows().size() > 0))
        {
          MobileCartHistore history = this.activity.historySet.getRows().get(0);
          if (history != null)
            this.activity.timeView.setText("SIM卡余额:" + history.getF_Balance());
        }
        this.activity.statusView.setText("最后位置:" + DeviceSession.currentDevice.getAddress());
      }else{
    	this.activity.showToast("未能加载到设备");      
      }
      // This view is set whether or not the activity time was present, and is cleared to empty
      // when the device has no address.
      TextView lastPositionView = (TextView)this.activity.findViewById(R.id.sb_name_main);
      if (DeviceSession.currentDevice.getAddress() != null)
        lastPositionView.setText("最后位置:" + DeviceSession.currentDevice.getAddress());
      else
    	  lastPositionView.setText("");
    }else{
      Log.i(this.activity.tag, "没有获取到设备!");
    }
    return true;
  }

  final MainActivity activity;
}
