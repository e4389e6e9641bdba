package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class PhoneNumberDialogHandler extends Handler {
	final PhoneNumberDialog dialog;

	PhoneNumberDialogHandler(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Codes 0 and 1 both show a success toast and dismiss. Any other code is ignored.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(dialog.context,
					dialog.context.getString(R.string.set_success),
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;
		case 1:
			Toast.makeText(dialog.context,
					dialog.context.getString(R.string.set_success),
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
