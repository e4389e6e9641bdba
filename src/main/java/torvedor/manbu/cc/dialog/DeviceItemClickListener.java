package torvedor.manbu.cc.dialog;

import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.MobileDevicAndLocationSet;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final DeviceListDialog dialog;

	DeviceItemClickListener(DeviceListDialog d) {
		dialog = d;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the rows shown: the reloaded list once it has come
		MobileDevicAndLocationSet shown = dialog.deviceSet != null ? dialog.deviceSet : dialog.initialDeviceSet;
		if (shown != null) {
			if (shown.getRows() != null
					&& shown.getRows().size() > 0) {
				DeviceSession.currentDevice = shown
						.getRows().get(position - 1);

				if (dialog.selectListener != null) {
					dialog.selectListener
							.onSelect(DeviceSession.currentDevice.getDeviecName());
					dialog.dismiss();
				}

				dialog.dismiss();
			}
		}
	}
}
