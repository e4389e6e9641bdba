/*
 * Fetches and draws a device track for WebGoogleMapActivity on a background thread. The serial
 * number comes from DeviceSession.currentDevice and the time range from the activity's
 * formattedTime and gpsTime fields.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * Loads the device's track between formattedTime and gpsTime. The server reply is stored in
 * trackData and drawn only when it is non-empty.
 */
final class TrackLoaderRunnable implements Runnable {
    TrackLoaderRunnable(WebGoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ApiClient.init();
            String serialnumber = DeviceSession.currentDevice.getSerialnumber();
            // A null or empty serial number skips the request entirely; the finally block still
            // closes the progress dialog.
            if (serialnumber != null && !serialnumber.equals("")) {
                activity.trackData = ApiClient.getTrackData(serialnumber, activity.formattedTime, activity.gpsTime);
                if (activity.trackData != null && !activity.trackData.equals("")) {
                    WebGoogleMapActivity.drawTrack(activity, activity.trackData);
                } else {
                    // A null or empty reply shows a notice that the period has no track instead of
                    // drawing.
                    WebGoogleMapActivity.showMessage(activity, "当前时间段内没有轨迹数据");
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Runs after a drawn track, an empty reply or any exception, which is swallowed, so
            // the dialog closes on every path.
            activity.progressDialog.dismiss();
        }
    }

    final WebGoogleMapActivity activity;
}
