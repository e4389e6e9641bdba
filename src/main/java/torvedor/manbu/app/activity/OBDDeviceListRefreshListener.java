/*
 * Answers the list's pull-to-refresh and load-more gestures by posting the matching task to the
 * activity's refreshHandler, to run two seconds later.
 */
package torvedor.manbu.app.activity;

import torvedor.manbu.cc.view.XListView;

final class OBDDeviceListRefreshListener
  implements XListView.IXListViewListener
{
  OBDDeviceListRefreshListener(OBDDevicelistActivity activity)
  {
	    this.activity = activity;
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.refreshHandler.postDelayed(new OBDDeviceListLoadMoreTask(this), 2000L);
  }

  @Override
  public final void onRefresh()
  {
    this.activity.refreshHandler.postDelayed(new OBDDeviceListRefreshTask(this), 2000L);
  }

  final OBDDevicelistActivity activity;
}
