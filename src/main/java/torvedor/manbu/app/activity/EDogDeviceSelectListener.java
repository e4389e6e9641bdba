/*
 * Receives the chosen value from a device selection source for the e-dog screen, shows it and
 * marks that a selection exists. A null or empty value changes nothing.
 */
package torvedor.manbu.app.activity;

import android.text.TextUtils;

import torvedor.manbu.cc.common.DeviceSelectListener;

final class EDogDeviceSelectListener implements DeviceSelectListener {

    final EDogMainActivity activity;

    EDogDeviceSelectListener(EDogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String s) {
        if (!TextUtils.isEmpty(s)) {
            activity.selectedText.setText(s);
            activity.hasSelection = true;
        }
    }
}
