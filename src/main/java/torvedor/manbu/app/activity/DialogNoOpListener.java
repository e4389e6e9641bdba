/*
 * Dialog button listener that deliberately does nothing. Closing is left to the platform's default
 * button handling.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class DialogNoOpListener implements DialogInterface.OnClickListener {
	
	final ActivityToggleCarType activity;
	
	DialogNoOpListener(ActivityToggleCarType activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
