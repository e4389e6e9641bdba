/*
 * Writes the item picked in a choice dialog into the text field that matches the button id the
 * dialog was opened for. It then dismisses the dialog.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

import torvedor.manbu.cc.R;

final class CarTypeChoiceListener implements DialogInterface.OnClickListener {
	
	final ActivityToggleCarType activity;
	private final String[] choices;
	private final int viewId;
	
	CarTypeChoiceListener(ActivityToggleCarType activity, int viewId, String[] choices) {
		this.activity = activity;
		this.viewId = viewId;
		this.choices = choices;
	}
	
	//对话框选择回调，显示选择的值
	public final void onClick(DialogInterface dialog, int which) {
		// An id that matches no case still dismisses the dialog without writing anything.
		switch(this.viewId) {
			case R.id.button_CarType_Brand:
				activity.brandEdit.setText(choices[which]);
				break;
			case R.id.button_CarType_Sub:
				activity.seriesEdit.setText(choices[which]);
				break;
			case R.id.button_CarType_Series:
				activity.carTypeEdit.setText(choices[which]);
				// Only the car type choice records its index. This is the position into carTypeIds
				// as filled by CarDataLoadTask.
				activity.selectedIndex = which;
				break;
		}
		dialog.dismiss();
	}
}
