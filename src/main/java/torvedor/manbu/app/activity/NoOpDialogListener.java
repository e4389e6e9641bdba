/*
 * Dialog button listener whose onClick does nothing; the stored login activity is never read.
 */
package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	final LoginActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
