/*
 * When the dialog is confirmed, copies carTypeModel's current selection into carTypeLabel.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class CarTypeDialogOkListener implements DialogInterface.OnClickListener {
	
	final ActivityToggleCarType activity;
	
	CarTypeDialogOkListener(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	//确定选择后，显示车型号
	public final void onClick(DialogInterface dialog, int which) {
		activity.carTypeLabel.setText(activity.carTypeModel.getSelection());
	}
}
