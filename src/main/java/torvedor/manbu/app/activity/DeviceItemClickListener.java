/*
 * Opens the detail menu screen that matches the type of the tapped device in the device list. The
 * tapped row becomes DeviceSession.currentDevice, which other code can read, and its device type
 * id picks the activity class to open.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.session.DeviceSession;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DevicelistActivity activity;

    DeviceItemClickListener(DevicelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list header takes position 0
        DeviceSession.currentDevice = activity.deviceSet.getRows().get(position - 1);
        if(DeviceSession.currentDevice != null) {
            Class<?> activityClass = null;
            int deviceTypeId = DeviceSession.currentDevice.getDeviceTypeID();
            // Type ids map to menus as follows: 2 to the SHX007 menu; 3, 6, 8, 9 and 10 to the
            // SHX008 menu; 4 to SHX006; 7 and 16 to SHX201; 13 to SHX606. Any other id leaves
            // activityClass null.
            switch (deviceTypeId) {

                case 2:
                    activityClass = SHX007DevicveDetailMenuActivity2.class;
                    break;

                case 3:
                case 6:
                case 8:
                case 9:
                case 10:
                    activityClass = SHX008DevicveDetailMenuActivity1.class;
                    break;

                case 4:
                    activityClass = SHX006DevicveDetailMenuActivity1.class;
                    break;

                case 7:
                case 16:
                    activityClass = SHX201DevicveDetailMenuActivity1.class;
                    break;

                case 13:
                    activityClass = SHX606DevicveDetailMenuActivity.class;
                    break;
            }

            // For an unlisted type no screen opens, but currentDevice has already been changed to
            // the tapped device.
            if(activityClass != null){
                Intent intent = new Intent(activity, activityClass);
                this.activity.openActivity(intent);
            }
        }
    }
}
