package torvedor.manbu.cc.dialog;

import torvedor.manbu.cc.view.XListView;

final class DeviceListListener implements XListView.IXListViewListener {
	final DeviceListDialog dialog;

	DeviceListListener(DeviceListDialog d) {
		dialog = d;
	}

	@Override
	public void onRefresh() {
		dialog.handler.postDelayed(new RefreshTask(this),
				2000);
	}

	@Override
	public void onLoadMore() {
		dialog.handler.postDelayed(new LoadMoreTask(this),
				2000);
	}
}
