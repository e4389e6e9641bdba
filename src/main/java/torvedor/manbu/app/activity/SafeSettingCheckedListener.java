/*
 * Check-change listener for the four alarm switches on the safe settings screen. For a user change
 * it sets the matching alarm flag on the device's config and saves it with a SafeSettingSaveTask.
 * If the device has no config, it creates a new SHX913DOpt first. Nothing happens when the
 * activity has no device.
 */
package torvedor.manbu.app.activity;

import android.widget.CompoundButton;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.SHX913DOpt;

final class SafeSettingCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final ActivitySafeSetting activity;

	SafeSettingCheckedListener(ActivitySafeSetting activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (this.activity.device == null)
			return;
		// While restoring is set, check changes do not trigger a save; skipRestoredSwitch is called
		// instead.
		if (!this.activity.restoring) {
			SHX913DOpt config = this.activity.device
					.getSHX913Device_Config();
			// A freshly created config carries only the flag just changed, and it is not stored
			// back on the device here.
			if (config == null)
				config = new SHX913DOpt();
			switch (button.getId()) {
			case R.id.cb_alarm1:
				config.setAlV1(isChecked);
				break;
			case R.id.cb_alarm2:
				config.setAlV2(isChecked);
				break;
			case R.id.cb_alarm3:
				config.setAlV3(isChecked);
				break;
			case R.id.cb_alarm4:
				config.setAlV4(isChecked);
				break;
			default:
				break;
			}
			// The save runs for every button id, so an unlisted id still sends the config with no
			// flag changed.
			new SafeSettingSaveTask(this.activity)
					.execute(new SHX913DOpt[] { config });
			return;

		} else {
			ActivitySafeSetting.skipRestoredSwitch(this.activity);
			return;

		}
	}
}
