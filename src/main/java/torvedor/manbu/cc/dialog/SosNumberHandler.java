package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class SosNumberHandler extends Handler {
	SosNumberHandler(SosNumberDialog dialog) {
		this.dialog = dialog;
	}

	final SosNumberDialog dialog;

	/**
	 * Code 8 shows an error and keeps the dialog open for another try. Code 9 shows success and
	 * dismisses.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			Toast.makeText(dialog.context,
					dialog.context.getString(R.string.set_error),
					Toast.LENGTH_LONG).show();
			break;
		case 9:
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
