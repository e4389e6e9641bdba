/*
 * Opens the screen for a tapped device after storing it as the session's current device; the
 * static safeSettingMode flag chooses which screen opens.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.session.DeviceSession;

final class OBDDeviceItemClickListener
  implements AdapterView.OnItemClickListener
{
  OBDDeviceItemClickListener(OBDDevicelistActivity activity)
  {	  
    this.activity = activity;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The clicked position is shifted down by one, so list position 1 selects the first row of
    // deviceSet.
    DeviceSession.currentDevice = this.activity.deviceSet.getRows().get(position - 1);
    if (OBDDevicelistActivity.safeSettingMode){
      Intent intent = new Intent(this.activity.getApplicationContext(), ActivitySafeSetting.class);
      this.activity.openActivity(intent);
      // In safe-setting mode the list activity finishes, so it is not kept behind the new screen.
      this.activity.finish();
    }else{
    	Intent intent = new Intent(this.activity.getApplicationContext(), SHX913SHX913ODBActivity.class);
    	this.activity.openActivity(intent);    	
    }
  }  
  
  final OBDDevicelistActivity activity;
  
}
