package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class ObdMilCancelListener implements DialogInterface.OnClickListener {
	final ActivityOBDMilList activity;

	ObdMilCancelListener(ActivityOBDMilList paramActivityOBDMilList) {
		this.activity = paramActivityOBDMilList;
	}

	/**
	 * Cancelling leaves both time fields unchanged.
	 */
	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
