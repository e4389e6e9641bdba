/*
 * Redraws the device on the map each time a poll signals this handler. It shows a notice toast,
 * appends the new position to the track and creates or moves the single device marker with its
 * name, GPS time and address. It then centres the camera at the saved zoom and draws or updates
 * the blue track line. With no current device it does nothing but pass the message on.
 */
package torvedor.manbu.app.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

final class GaodeMapHandler extends Handler {
    GaodeMapHandler(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if (DeviceSession.currentDevice != null) {
            String refreshedText = activity.getResources().getString(R.string.marker_id);
            activity.showToast(refreshedText);
            if (DeviceSession.currentDevice != null) {
                LatLng device = new LatLng(DeviceSession.currentDevice.getOffsetLat(), DeviceSession.currentDevice.getOffsetLng());
                // A position equal to the last point is skipped only once the track holds two or
                // more points. With 0 or 1 points it is added unconditionally, so a first repeated
                // fix yields two equal points.
                if (activity.points.size() > 1) {
                    if (!device.equals(activity.points.get(activity.points.size() - 1)))
                        activity.points.add(device);
                } else {
                    activity.points.add(device);
                }

                String address = DeviceSession.currentDevice.getAddress();
                if (address == null) address = "";
                // Long addresses are wrapped onto a second line after 8 characters
                if (address.length() > 8) {
                    // For example, a 10-character address keeps its first 8 characters on line one
                    // and the last 2 on line two.
                    String first = address.substring(0, 8);
                    String second = address.substring(8);
                    address = (new StringBuilder()).append(first).append("\r\n").append(second).toString();
                }
                // The snippet reads GPS time, a colon, then the address, and is what the marker's
                // info window shows.
                String snippet = (new StringBuilder()).append(DeviceSession.currentDevice.getGpsTime()).append(":").append(address).toString();
                // Only one marker is created; later messages move it and rewrite its title and
                // snippet.
                if (activity.deviceMarker == null) {
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
                    MarkerOptions options = (new MarkerOptions()).position(device).
                            title(DeviceSession.currentDevice.getDeviecName()).icon(icon).
                            snippet(snippet);
                    activity.deviceMarker = activity.map.addMarker(options);
                } else {
                    activity.deviceMarker.setPosition(device);
                    activity.deviceMarker.setSnippet(snippet);
                    activity.deviceMarker.setTitle(DeviceSession.currentDevice.getDeviecName());
                }

                // zoomLevel is the value GaodeCameraListener last saved, so following the device
                // does not reset the user's zoom.
                activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(device, activity.zoomLevel));
                // A polyline needs at least two points, so it is built on the first message that
                // brings the track to two.
                if (activity.trackLine == null && activity.points.size() > 1) {
                    PolylineOptions lineOptions = new PolylineOptions();
                    lineOptions.color(Color.BLUE).width(6F).addAll(activity.points);
                    activity.trackLine = activity.map.addPolyline(lineOptions);
                }
                // With exactly two points the line was just built from them; from three on, the
                // existing line is given the whole list again.
                if (activity.points.size() > 2) {
                    activity.trackLine.setPoints(activity.points);
                }
            } else {
                activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5423073294293D, 114.08391416072845D), activity.zoomLevel));
            }
        }
        super.handleMessage(message);
    }

    final gaodeMapActivity activity;
}
