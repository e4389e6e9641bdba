package torvedor.manbu.cc.dialog;

import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.session.DeviceSession;
import torvedor.manbu.cc.entity.MobileDevicAndLocation;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final DeviceListDialog dialog;

	DeviceItemClickListener(DeviceListDialog d) {
		dialog = d;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.initialDeviceSet != null) {
			if (dialog.initialDeviceSet.getRows() != null
					&& dialog.initialDeviceSet.getRows().size() > 0) {
				DeviceSession.currentDevice = (MobileDevicAndLocation) dialog.initialDeviceSet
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
