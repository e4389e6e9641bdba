/*
 * Negative-button listener for the time picker dialog. Its onClick is empty, and the dialog still
 * closes because AlertDialog dismisses itself after a button press.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class WebMapDateCancelListener implements DialogInterface.OnClickListener {
	
	final WebMapDateClickListener outer;
	
	WebMapDateCancelListener(WebMapDateClickListener webMapDateClickListener) {
		this.outer = webMapDateClickListener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
