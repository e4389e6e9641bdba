/*
 * Shows a grid of twelve speeds, 20 to 130 in steps of 10. A pick fills one shared EDOGData record
 * and sends it on a background thread through SendSpeedRunnable. The record takes its type code
 * and coordinates from DRS_SelectTypeActivity's static fields, and its name and login from
 * DeviceSession. A grid item goes through sendSpeedData, while a tapped view goes through
 * onSpeedClick, which reads the speed from the view's text.
 */
package torvedor.manbu.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.SpeedListAdapter;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.EDOGData;

public class DRS_SelectSpeedActivity1 extends BaseActivity {
	private GridView speedGrid;
	private Intent intent;

	/**
	 * One record is reused for every send; each send overwrites all of its fields, including a
	 * fresh UUID, before starting the sender thread.
	 */
	EDOGData speedData = new EDOGData();

	private Map paramMap = new HashMap();

	ArrayList<SpeedItem> speedItems = new ArrayList<SpeedItem>();

	public final void sendSpeedData(SpeedItem item) {
		speedData.setAngle(0);
		speedData.setType(DRS_SelectTypeActivity.typeCode);
		speedData.setId(UUID.randomUUID());
		// The static coordinates are divided by 1E6, so they must be stored in millionths of a
		// degree: 31230000 becomes 31.23.
		speedData.setLat((double) DRS_SelectTypeActivity.latitude/1E6);
		speedData.setLng((double) DRS_SelectTypeActivity.longitude/1E6);
		// Needs DeviceSession.currentDevice to be non-null, or this throws NullPointerException.
		speedData.setName(DeviceSession.currentDevice.getSerialnumber());
		speedData.setSpeed(item.getSpeed());
		speedData.setLoginName(DeviceSession.loginName);
		speedData.setCreteTime(new Date());

		new Thread(sendRunnable).start();
	}

	Handler speedHandler = new SpeedHandler(this);
	Runnable sendRunnable = new SendSpeedRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed_grid);

		// The order here is the order of the grid cells.
		speedItems.add(new SpeedItem(this, 20));
		speedItems.add(new SpeedItem(this, 30));
		speedItems.add(new SpeedItem(this, 40));
		speedItems.add(new SpeedItem(this, 50));
		speedItems.add(new SpeedItem(this, 60));
		speedItems.add(new SpeedItem(this, 70));
		speedItems.add(new SpeedItem(this, 80));
		speedItems.add(new SpeedItem(this, 90));
		speedItems.add(new SpeedItem(this, 100));
		speedItems.add(new SpeedItem(this, 110));
		speedItems.add(new SpeedItem(this, 120));
		speedItems.add(new SpeedItem(this, 130));

		speedGrid = (GridView) findViewById(R.id.gv_speed);

		SpeedListAdapter adapter = new SpeedListAdapter(this);
		adapter.setItems(speedItems);
		speedGrid.setAdapter(adapter);
		speedGrid.setOnItemClickListener(new SpeedItemClickListener(this));

		intent = getIntent();
		AppManager.getInstance().addActivity(this);

	}

	/**
	 * The tapped view must be a TextView whose text is a number: "60" is sent as 60.0, and other
	 * text throws NumberFormatException.
	 */
	public void onSpeedClick(View target) {
		TextView btn = (TextView) target;
		String text = btn.getText().toString();

		speedData.setAngle(0);
		speedData.setId(UUID.randomUUID());
		speedData.setLat((double) DRS_SelectTypeActivity.latitude/1E6);
		speedData.setLng((double) DRS_SelectTypeActivity.longitude/1E6);
		speedData.setName(DeviceSession.currentDevice.getSerialnumber());
		speedData.setSpeed(Double.parseDouble(text));
		speedData.setType(DRS_SelectTypeActivity.typeCode);
		speedData.setLoginName(DeviceSession.loginName);
		speedData.setCreteTime(new Date());

		new Thread(sendRunnable).start();
	}

}
