/*
 * Saves the push switch state to the private "push_msg" preferences under "push", then starts or
 * stops push through DeviceSession to match.
 */
package torvedor.manbu.app.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import torvedor.manbu.cc.session.DeviceSession;

final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;
	
	PushSwitchListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences preferences = activity.getSharedPreferences("push_msg",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("push", isChecked);
		// commit() writes synchronously before push is toggled.
		editor.commit();
		if (isChecked) {
			// The pushStarted checks keep a repeated check or uncheck from starting or stopping
			// push twice.
			if (!DeviceSession.pushStarted) {
				DeviceSession.startPush(activity);
			}
		} else {
			if (DeviceSession.pushStarted) {
				DeviceSession.stopPush(activity);
			}
		}
	}
}
