/*
 * Handles the three car type buttons. The brand button opens a dialog over the brands already
 * loaded. The sub and series buttons start background loads from the brand or series text, and
 * each load ends in its own choice dialog.
 */
package torvedor.manbu.app.activity;

import android.text.TextUtils;
import android.view.View;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.entity.CarDataSearchBox;

final class ToggleCarTypeClickListener implements View.OnClickListener {
	
	final ActivityToggleCarType activity;
	
	ToggleCarTypeClickListener(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	//显示品牌、子牌、车系查询对话框
	public final void onClick(View view) {
		switch(view.getId()) {
			case R.id.button_CarType_Brand:
				// No request is made here, so the dialog uses whatever CarBrandLoadRunnable stored
				// in brands.
				ActivityToggleCarType.showChoiceDialog(activity, activity.brands, "请选择一个品牌", R.id.button_CarType_Brand);
				break;
			case R.id.button_CarType_Sub:
				String brandName = activity.brandEdit.getText().toString();
				// An empty brand field skips the load.
				if(!TextUtils.isEmpty(brandName))
					new CarSeriesLoadTask(activity).execute(brandName);
				break;
			case R.id.button_CarType_Series:
				String seriesName = activity.seriesEdit.getText().toString();
				if(!TextUtils.isEmpty(seriesName)) {
					// The series name is wrapped in a CarDataSearchBox, which is the input
					// CarDataLoadTask expects.
					CarDataSearchBox sb = new CarDataSearchBox();
					sb.setCarSeriesName(seriesName);
					new CarDataLoadTask(activity).execute(sb);
				}
				break;
		}
	}
}
