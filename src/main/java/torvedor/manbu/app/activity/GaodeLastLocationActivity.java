package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.Marker;

import java.util.Timer;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;

/**
 * 最后位置: HomeActivity's hidden tab 4. Shows the current device's last position (marker with
 * "gpsTime:address"), refreshed every 10 s while the screen is shown (LastLocationTimerTask →
 * LastLocationHandler); with no device the map shows Shenzhen.
 */
public class GaodeLastLocationActivity extends FragmentActivity {
	AMap map;
	Marker deviceMarker;
	float zoomLevel = 13;
	Handler handler = new LastLocationHandler(this);
	Timer refreshTimer;

	final void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode_last_location);
		AppManager.getInstance().addActivity(this);
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		map.setOnMapClickListener(new LastLocationMapClickListener(this));
		map.setOnCameraChangeListener(new LastLocationCameraListener(this));
	}

	@Override
	protected void onResume() {
		handler.sendEmptyMessage(0);
		refreshTimer = new Timer();
		refreshTimer.schedule(new LastLocationTimerTask(this), 0, 10 * 1000);
		super.onResume();
	}

	@Override
	protected void onPause() {
		refreshTimer.cancel();
		super.onPause();
	}
}
