package torvedor.manbu.app.activity;

import android.widget.CompoundButton;

import torvedor.manbu.cc.entity.SHX913DOpt;

/**
 * Saves an alarm switch change to the device config, except while the switches are being restored.
 */
final class SafeSettingCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final ActivitySafeSetting activity;

	SafeSettingCheckedListener(ActivitySafeSetting paramActivitySafeSetting) {
		this.activity = paramActivitySafeSetting;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (this.activity.device == null)
			return;
		// While restoring is set, check changes do not trigger a save; access$1000 is called
		// instead.
		if (!this.activity.restoring) {
			SHX913DOpt localSHX913DOpt = this.activity.device
					.getSHX913Device_Config();
			// A device without a config starts from a new SHX913DOpt.
			if (localSHX913DOpt == null)
				localSHX913DOpt = new SHX913DOpt();
			switch (paramCompoundButton.getId()) {
			case 2131492946:
				localSHX913DOpt.setAlV1(paramBoolean);
				break;
			case 2131492948:
				localSHX913DOpt.setAlV2(paramBoolean);
				break;
			case 2131492950:
				localSHX913DOpt.setAlV3(paramBoolean);
				break;
			case 2131492952:
				localSHX913DOpt.setAlV4(paramBoolean);
				break;
			default:
				break;
			}
			// An unknown id still saves the config unchanged.
			new SafeSettingSaveTask(this.activity)
					.execute(new SHX913DOpt[] { localSHX913DOpt });
			return;

		} else {
			ActivitySafeSetting.access$1000(this.activity);
			return;

		}
	}
}
