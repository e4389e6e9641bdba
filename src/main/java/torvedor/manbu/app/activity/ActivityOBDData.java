/*
 * Shows an OBD dashboard. ObdStateLoadTask loads deviceState, and the four V-reading text views,
 * the two gauges and the four warning lights are there to display it. The static helpers take the
 * activity as a parameter, so separate task and listener classes can change its views. One
 * ObdDataClickListener serves both the OBD-list button and the check button.
 */
package torvedor.manbu.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.common.AppManager;
import torvedor.manbu.cc.entity.SHX913DeviceState;

/** OBD dashboard: four readings, four warning lights, two gauges; opens the OBD list and the check. */
public class ActivityOBDData extends BaseActivity {
	SHX913DeviceState deviceState;
	TextView textV049, textV041, textV043, textV046;
	GaugeView gaugeView1, gaugeView2;

	/** Warning lights 1–4 (V008–V011 set) turn red. */
	static void lightWarning1(ActivityOBDData a) {
		// 0xFFE53935 is an opaque ARGB red. Nothing on this screen resets a light, so once lit it
		// stays red until the screen is closed.
		a.findViewById(R.id.iv_obd_warn1).setBackgroundColor(0xFFE53935);
	}

	static void lightWarning2(ActivityOBDData a) {
		a.findViewById(R.id.iv_obd_warn2).setBackgroundColor(0xFFE53935);
	}

	static void lightWarning3(ActivityOBDData a) {
		a.findViewById(R.id.iv_obd_warn3).setBackgroundColor(0xFFE53935);
	}

	static void lightWarning4(ActivityOBDData a) {
		a.findViewById(R.id.iv_obd_warn4).setBackgroundColor(0xFFE53935);
	}

	static void setGaugeValue(ActivityOBDData a, GaugeView gauge, float value) {
		// The activity parameter is not used; only the given gauge receives the value.
		gauge.setValue(value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obd_data);
		textV049 = (TextView) findViewById(R.id.tv_v049);
		textV041 = (TextView) findViewById(R.id.tv_v041);
		textV043 = (TextView) findViewById(R.id.tv_v043);
		textV046 = (TextView) findViewById(R.id.tv_v046);
		gaugeView1 = (GaugeView) findViewById(R.id.gauge_obd1);
		gaugeView2 = (GaugeView) findViewById(R.id.gauge_obd2);
		ObdDataClickListener listener = new ObdDataClickListener(this);
		findViewById(R.id.btn_obd_list).setOnClickListener(listener);
		findViewById(R.id.btn_obd_check).setOnClickListener(listener);
		// The task starts after every view field is assigned, so its results can be written into
		// them.
		new ObdStateLoadTask(this).execute();
		AppManager.getInstance().addActivity(this);
	}
}
