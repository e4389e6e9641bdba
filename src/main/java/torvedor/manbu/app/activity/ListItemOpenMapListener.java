package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import torvedor.manbu.cc.entity.EDOGData;

/**
 * Opens the map for a tapped record; the list has a header row, so position - 1 indexes edogDataSet
 * rows.
 */
final class ListItemOpenMapListener implements AdapterView.OnItemClickListener
{
	final EDogRecordsCallback callback;

	ListItemOpenMapListener(EDogRecordsCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
	{
		if (callback.activity.edogDataSet != null && callback.activity.edogDataSet.getRows() != null && callback.activity.edogDataSet.getRows().size() > 0)
		{
			EDOGData edogdata = callback.activity.edogDataSet.getRows().get(position - 1);
			if (edogdata != null)
			{
				Intent intent = new Intent(callback.activity.getApplicationContext(), FaXianDitu.class);
				intent.putExtra("lat", edogdata.getLat());
				intent.putExtra("lng", edogdata.getLng());
				intent.putExtra("show_point", true);
				// A null name shows as "null"; a name "A" with speed 60 gives "A速度:60.0".
				intent.putExtra("name", edogdata.getName() + "速度:" + edogdata.getSpeed());
				callback.activity.openActivity(intent);
			}
		}
	}
}
