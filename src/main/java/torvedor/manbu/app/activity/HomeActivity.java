/*
 * Builds the tabbed home screen: four visible tabs (home, map, device list, alarms) and a fifth,
 * hidden tab for the last location, each hosting its own activity through an intent. The map tab's
 * activity depends on the device language, but the tab order is the same in both branches, so
 * index 1 is always the map. The tab shown first comes from DeviceSession, which other screens set
 * before opening this one, and TabChangeListener handles later switches.
 */
package torvedor.manbu.app.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Locale;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;

@SuppressWarnings("deprecation") @SuppressLint("ResourceAsColor")
public class HomeActivity extends TabActivity {
	private final String className = HomeActivity.class.getName();

	private TabHost tabHost = null;

	/**
	 * Each tab gets an inflated icon-and-label indicator. The label is also used as the tab's tag,
	 * so two tabs with the same label would share a tag.
	 */
	private void addTab(String strTabName, Class<?> clsActivity, int nResId) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View convertView = inflater.inflate(
				R.layout.activity_home_tab_item, null);
		ImageView hometabImg = (ImageView) convertView
				.findViewById(R.id.imgLogo);
		hometabImg.setImageResource(nResId);
		TextView homeTabText = (TextView) convertView
				.findViewById(R.id.txtName);
		homeTabText.setText(strTabName);

		Intent intent;

		intent = new Intent().setClass(this, clsActivity);

		tabHost.addTab(tabHost.newTabSpec(strTabName)
				.setIndicator(convertView).setContent(intent));
	}

	public void btn_return(View v) {

	}

	public void btn_logout(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// getTabHost looks up the TabHost in the layout just set, so it must follow
		// setContentView.
		this.tabHost = this.getTabHost();

		String strText = getResources().getString(R.string.home_main_tab_title);
		String strDevice = getResources().getString(
				R.string.home_device_tab_title);
		String strLastLastLocation = getResources().getString(
				R.string.home_lastlocation_tab_title);
		String strMap = getResources().getString(R.string.home_map_tab_title);
		String strAlarm = getResources()
				.getString(R.string.home_alarm_tab_title);

		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		// Only the language code is compared. For example, en_US and en_GB both give "en" and get
		// WebGoogleMapActivity; any other language gets CopyOfgaodeMapActivity.
		if (language.equals("en")) {
			this.addTab(strText, MainActivity.class,R.drawable.toolbar_home);
			this.addTab(strMap, WebGoogleMapActivity.class,	R.drawable.toolbar_map);
			this.addTab(strDevice, DevicelistActivity.class,R.drawable.toolbar_device);
			this.addTab(strAlarm, AlarmlistActivity.class,R.drawable.toolbar_alert_history);
		} else {
			this.addTab(strText, MainActivity.class,R.drawable.toolbar_home);
			this.addTab(strMap, CopyOfgaodeMapActivity.class,R.drawable.toolbar_map);
			this.addTab(strDevice, DevicelistActivity.class,R.drawable.toolbar_device);
			this.addTab(strAlarm, AlarmlistActivity.class,R.drawable.toolbar_alert_history);
		}

		// hidden tab, has no icon
		this.addTab(strLastLastLocation, 
				GaodeLastLocationActivity.class, 0);
		// Child 4 is the fifth indicator, the last-location tab added just above. Hiding it
		// removes only the indicator, so setCurrentTab(4) can still select that tab.
		View hidden = tabHost.getTabWidget().getChildAt(4);
		if (hidden != null) hidden.setVisibility(View.GONE);

		// The listener is attached after the initial selection, so this first selection does not
		// reach it.
		tabHost.setCurrentTab(DeviceSession.getTab());
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		AppManager.getInstance().addActivity(this);
	}

}
