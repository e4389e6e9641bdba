/*
 * Dialog button listener that keeps a reference to the ActivityOBDMilList it serves.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class ObdMilCancelListener implements DialogInterface.OnClickListener {
	final ActivityOBDMilList activity;

	ObdMilCancelListener(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
