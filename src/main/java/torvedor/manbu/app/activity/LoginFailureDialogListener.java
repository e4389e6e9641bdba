package torvedor.manbu.app.activity;

import android.content.DialogInterface;

final class LoginFailureDialogListener implements android.content.DialogInterface.OnClickListener {
	LoginFailureDialogListener(LoginResultHandler handler2) {
		handler = handler2;
	}

	final LoginResultHandler handler;
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
