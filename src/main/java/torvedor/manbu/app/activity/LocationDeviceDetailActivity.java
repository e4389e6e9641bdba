/*
 * Shows the last-activity time, GPS time, coordinates and source of a device's last location.
 * onCreate binds the five text views and then starts DeviceDetailFetcher on a new thread, passing
 * it this activity. showLastLocation fills the views from the package-private device field.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.common.DateUtil;
import torvedor.manbu.cc.entity.Device;
import torvedor.manbu.cc.entity.LastLocation;

@SuppressWarnings("deprecation")
public class LocationDeviceDetailActivity extends BaseActivity {

	/**
	 * Created during construction, so this handler is bound to the main thread's looper.
	 */
	Handler handler = new LocationDeviceDetailHandler(this);
	Runnable locationTask = new DeviceDetailFetcher(this);

	TextView lastActivityTimeView;
	TextView gpsTimeView;
	TextView latView;
	TextView lngView;
	TextView sourceView;

	Device device;

	/**
	 * Does nothing until device is set and has a last location. Because it writes to views, it
	 * must run on the UI thread.
	 */
	void showLastLocation() {
		if (device != null) {
			LastLocation lastLocation = device.getLastLocation();
			if (lastLocation != null) {
				lastActivityTimeView.setText(DateUtil.format(lastLocation.getLastActivityTime()));
				gpsTimeView.setText(DateUtil.format(lastLocation.getGpsTime()));
				// Concatenating with "" turns the numeric values into text.
				lngView.setText("" + lastLocation.getLng());
				latView.setText("" + lastLocation.getLat());
				sourceView.setText("" + lastLocation.getSource());
			}
		}
	}

	void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_device_detail_main);
		lastActivityTimeView = (TextView) findViewById(R.id.LastActivityTime);
		gpsTimeView = (TextView) findViewById(R.id.GPSTime);
		lngView = (TextView) findViewById(R.id.LngMap);
		latView = (TextView) findViewById(R.id.LatMap);
		sourceView = (TextView) findViewById(R.id.Source);
		// The views are bound before the fetch thread starts, so anything it triggers finds them
		// ready.
		new Thread(locationTask).start();
		AppManager.getInstance().addActivity(this);
	}

}
