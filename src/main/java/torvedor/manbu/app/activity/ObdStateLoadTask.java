/*
 * AsyncTask that fetches the current device's state by serial number and shows its OBD readings on
 * ActivityOBDData. The background step stores the result in activity.deviceState. The UI step
 * fills four text fields, lights each of four warnings whose flag is "01" or "1", and updates two
 * gauges. A null state or a null ObdInfo leaves the screen untouched.
 */
package torvedor.manbu.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;

import torvedor.manbu.cc.entity.ObdInfo;
import torvedor.manbu.cc.entity.SHX913DeviceState;
import torvedor.manbu.cc.net.api.ApiClient;
import torvedor.manbu.cc.session.DeviceSession;

final class ObdStateLoadTask extends AsyncTask {
	final ActivityOBDData activity;

	ObdStateLoadTask(ActivityOBDData activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// deviceState is cleared first, so with no device selected the task returns null instead
		// of the previous state.
		this.activity.deviceState = null;
		if (DeviceSession.currentDevice != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("Serialnumber",
					DeviceSession.currentDevice.getSerialnumber());
			this.activity.deviceState = ApiClient
					.request("GetOBDStateInfoDeviceState",
							map, SHX913DeviceState.class);
		}
		return this.activity.deviceState;
	}

	@Override
	protected final void onPostExecute(Object result) {
		SHX913DeviceState state = (SHX913DeviceState) result;
		if (state != null) {
			ObdInfo info = state.getObdInfo();
			if (info != null) {
				this.activity.textV049.setText(info.getV049());
				this.activity.textV041.setText(info.getV041());
				this.activity.textV043.setText(info.getV043());
				this.activity.textV046.setText(info.getV046());
				// Each warning flag accepts both "01" and "1". Any other value, including null,
				// skips that light; V008 through V011 map in order to lightWarning1 through
				// lightWarning4.
				if (("01".equals(info.getV008()))
						|| ("1".equals(info.getV008())))
					ActivityOBDData.lightWarning1(this.activity);
				if (("01".equals(info.getV009()))
						|| ("1".equals(info.getV009())))
					ActivityOBDData.lightWarning2(this.activity);
				if (("01".equals(info.getV010()))
						|| ("1".equals(info.getV010())))
					ActivityOBDData.lightWarning3(this.activity);
				if (("01".equals(info.getV011()))
						|| ("1".equals(info.getV011())))
					ActivityOBDData.lightWarning4(this.activity);
				// V055 is divided by 50 before display, e.g. "3000" gives 60; only positive
				// results update gaugeView1, and a missing or empty value skips it.
				float gauge1Value = TextUtils.isEmpty(info.getV055()) ? 0.0F : Float.parseFloat(info.getV055()) / 50.0F;
				if (gauge1Value > 0.0F)
					ActivityOBDData.setGaugeValue(this.activity,
							this.activity.gaugeView1, gauge1Value);
				// V054 is shown unscaled on gaugeView2; zero, negative, missing or empty values skip the
				// update.
				float gauge2Value = TextUtils.isEmpty(info.getV054()) ? 0.0F : Float.parseFloat(info.getV054());
				if (gauge2Value > 0.0F) {
					ActivityOBDData.setGaugeValue(this.activity,
							this.activity.gaugeView2, gauge2Value);
				}
			}

		}
	}
}
