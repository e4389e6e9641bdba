/*
 * Loads the current device's details and then its car data in the background. On the UI thread it
 * fills the car-type settings screen's text fields and starts the brand image download. The two
 * requests run in this order because the car data is looked up by the cart id taken from the
 * device config. Results are stored in the activity's device and carData fields, which
 * BrandImageLoader later reads.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import torvedor.manbu.cc.entity.CarData;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class CarTypeSettingLoadTask extends AsyncTask {

    final DeviceDetailCarTypeSetting activity;

    CarTypeSettingLoadTask(DeviceDetailCarTypeSetting activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // Without a current device no detail request is made, and whatever device the activity
        // already holds is used for the car data lookup.
        if (DeviceSession.currentDevice != null) {
            Map map = new HashMap();
            map.put("SerialNumber", DeviceSession.currentDevice.getSerialnumber());
            activity.device = ApiClient.request("GetDeviceDetial", map, Device.class);
        }
        if (activity.device != null
                && activity.device.getSHX913Device_Config() != null
                && !TextUtils.isEmpty(activity.device.getSHX913Device_Config().getCartTId())) {
            HashMap hashmap = new HashMap();
            hashmap.put("_id", activity.device.getSHX913Device_Config().getCartTId());
            activity.carData = ApiClient.request("GetCarData", hashmap, CarData.class);
        }
        // Returns activity.carData even when no request ran here, so a value from an earlier load
        // can still fill the screen.
        return activity.carData;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        CarData cardata = (CarData) obj;
        if (cardata != null) {
            activity.brandText.setText(cardata.getBrandName());
            activity.carTypeText.setText(cardata.getCarTypeName());
            activity.a07Text.setText(cardata.getA07());
            activity.a08Text.setText(cardata.getA08());
            activity.a58Text.setText(cardata.getA58());
            activity.a05Text.setText(cardata.getA05());
            activity.t000Text.setText(cardata.getT000());
            activity.a06Text.setText(cardata.getA06());
            activity.a14Text.setText(cardata.getA14());
            activity.a15Text.setText(cardata.getA15());
            // A zero delay queues BrandImageLoader on the activity's handler instead of calling it
            // here.
            activity.handler.postDelayed(new BrandImageLoader(this), 0L);
        }
    }
}
