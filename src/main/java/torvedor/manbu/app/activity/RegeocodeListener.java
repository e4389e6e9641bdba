/*
 * Shows the result of a reverse geocode in the activity's address text, prefixed with a "current
 * address" label. Forward geocode results are ignored.
 */
package torvedor.manbu.app.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

final class RegeocodeListener implements OnGeocodeSearchListener {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	RegeocodeListener(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	@Override
	public final void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		String address;
		// A non-zero code, a null result, a null address object or a null formatted address all
		// give the same "address could not be loaded" text. A success adds a suffix meaning
		// "nearby".
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				address = result.getRegeocodeAddress()
						.getFormatAddress()
						+ "附近";
			} else {
				address = "未能加载到地址";
			}
		} else {
			address = "未能加载到地址";
		}
		activity.addressText.setText("当前地址:" + address);

		// setWidth takes pixels, so the text view is fixed at 200 pixels after every result.
		activity.addressText.setWidth(200);
	}
}
