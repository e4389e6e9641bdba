/*
 * Requests AMap input tips for the end field's text on each change, limited to AppConfig.cityCode;
 * NavEndTipsListener receives the tips and reaches the activity through this watcher's activity
 * field.
 */
package torvedor.manbu.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

import torvedor.manbu.cc.util.AppConfig;

final class NavEndInputWatcher implements TextWatcher{

		NavEndInputWatcher(ActivityAmapNavigationInput activity) {
			this.activity = activity;
		}

		final ActivityAmapNavigationInput activity;
		
		@Override
		public final void afterTextChanged(Editable editable) {
		}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {			
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		String newText = s.toString();
		// Each change creates its own Inputtips and listener, and nothing cancels the request made
		// for the previous text.
		Inputtips inputTips = new Inputtips(activity,
				new NavEndTipsListener(this));
		try {
			inputTips.requestInputtips(newText, AppConfig.cityCode);
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

}
