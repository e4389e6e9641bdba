package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.adapter.DeviceListAdapter3;

final class ReloadHandler extends Handler {
	final DeviceListDialog dialog;

	ReloadHandler(DeviceListDialog d) {
		dialog = d;
	}

	@Override
	public void handleMessage(Message message) {
		if (dialog.deviceSet != null) {

			dialog.listView.setXListViewListener(dialog.refreshListener);

			View emptyView = dialog.findViewById(R.id.dialog_list_empty);
			dialog.listView.setEmptyView(emptyView);

			dialog.listView.setOnItemClickListener(dialog.itemClickListener);

			dialog.listView.initList();

			dialog.adapter = new DeviceListAdapter3(dialog.context);
			dialog.adapter.setData(dialog.deviceSet.getRows());

			dialog.listView.setAdapter(dialog.adapter);
		}
	}
}
