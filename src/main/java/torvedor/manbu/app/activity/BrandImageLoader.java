/*
 * Downloads the car brand image for the car-type settings screen and hands it to that screen as a
 * drawable. It is posted by CarTypeSettingLoadTask once car data has loaded, and it reads the
 * device that task stored on the activity. The URL is DeviceSession.baseUrl followed by the brand
 * image path from that device's config.
 */
package torvedor.manbu.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import torvedor.manbu.cc.session.DeviceSession;

final class BrandImageLoader implements Runnable {
    final CarTypeSettingLoadTask task;

    BrandImageLoader(CarTypeSettingLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Any exception while building the URL, connecting, reading or decoding is caught
            // below and only printed, so the brand image stays as it was.
            URLConnection urlconnection = (new URL((new StringBuilder(String.valueOf(DeviceSession.baseUrl)))
                    .append(task.activity.device.getSHX913Device_Config().getBrandImg()).toString())).openConnection();
            urlconnection.connect();
            InputStream inputstream = urlconnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
            BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmap);
            DeviceDetailCarTypeSetting.setBrandImage(task.activity, bitmapdrawable);
            inputstream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
