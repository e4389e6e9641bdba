package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class ValueDialogHandler extends Handler {
	final ValueDialog dialog;

	ValueDialogHandler(ValueDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Code 0 shows a success toast and dismisses. Code 1 shows the toast but leaves the dialog
	 * open.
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
			break;
		default:
			break;
		}
	}
}
