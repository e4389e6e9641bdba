/*
 * Handles taps on the found-places list: the tapped MKPoiInfo is kept in poi and its point stored
 * as savedStartPoint, then a four-item dialog, answered by this same object, opens FaXianDitu with
 * extras built from the choice.
 */
package torvedor.manbu.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.MKPoiInfo;

/**
 * A tapped place becomes App_FoundListActivity.savedStartPoint; FaXianDitu then shows it ("which" "1",
 * with phone and address) or the route to it ("styles" 0 walk, 1 drive, 2 transit).
 */
final class FoundListItemClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
	final App_FoundListActivity activity;
	/**
	 * Carries the last tapped place from onItemClick to the dialog's onClick.
	 */
	private MKPoiInfo poi;

	FoundListItemClickListener(App_FoundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		poi = activity.poiList.get(position);
		// Stored at tap time, so it changes even if the dialog is dismissed.
		App_FoundListActivity.savedStartPoint = poi.pt;
		new AlertDialog.Builder(activity).setTitle(poi.name)
				.setItems(new String[] { "查看位置", "步行路线", "驾车路线", "公交路线" }, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, FaXianDitu.class);
		intent.putExtra("which", which == 0 ? "1" : "0");
		// Item index minus one: 1 walk gives "0", 3 transit gives "2", and "查看位置" (0) gives "-1".
		intent.putExtra("styles", String.valueOf(which - 1));
		// String.valueOf turns a null phone or address into the text "null".
		intent.putExtra("phone", String.valueOf(poi.phoneNum));
		intent.putExtra("address", String.valueOf(poi.address));
		activity.openActivity(intent);
	}
}
