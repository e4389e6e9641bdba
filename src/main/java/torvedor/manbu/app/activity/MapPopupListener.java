/*
 * Receives taps on a map popup for the owning activity; onClickedPopup has an empty body, so a tap
 * changes nothing.
 */
package torvedor.manbu.app.activity;

import com.baidu.mapapi.map.PopupClickListener;

final class MapPopupListener implements PopupClickListener {

	/** Fields **/
	final App_MyLocationBaidu owner;

	/** Constructors **/
	MapPopupListener(App_MyLocationBaidu activity) {
		this.owner = activity;
	}

	@Override
	public final void onClickedPopup(int index) {
	}
	
}
