/*
 * Starts the same series or car type loads as the buttons when the sub or series text field gains
 * focus. Focusing a field therefore opens its choice dialog once loading finishes.
 */
package torvedor.manbu.app.activity;

import android.text.TextUtils;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.CarDataSearchBox;

final class ToggleCarTypeFocusListener implements View.OnFocusChangeListener {
	
	final ActivityToggleCarType activity;
	
	ToggleCarTypeFocusListener(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	//文本框请求焦点时，进行查询
	public final void onFocusChange(View view, boolean hasFocus) {
		// Losing focus does nothing. Each time a field gains focus, a new request starts.
		if(hasFocus) {
			if(view.getId() == R.id.text_CarType_Sub) {
				String brandName = activity.brandEdit.getText().toString();
				// An empty brand or series field skips its load, just as the buttons do.
				if(!TextUtils.isEmpty(brandName))
					new CarSeriesLoadTask(activity).execute(brandName);
			}
			else if(view.getId() == R.id.text_CarType_Series) {
				String seriesName = activity.seriesEdit.getText().toString();
				if(!TextUtils.isEmpty(seriesName)) {
					CarDataSearchBox sb = new CarDataSearchBox();
					sb.setCarSeriesName(seriesName);
					new CarDataLoadTask(activity).execute(sb);
				}
			}
		}
	}
}
