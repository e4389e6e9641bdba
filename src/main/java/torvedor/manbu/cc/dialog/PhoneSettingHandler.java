package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;

import torvedor.manbu.cc.R;

final class PhoneSettingHandler extends Handler {
	PhoneSettingHandler(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}

	final PhoneSettingDialog dialog;

	/**
	 * Code 0 shows success and dismisses. Code 1 shows success but keeps the dialog open. Other
	 * codes are ignored.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			dialog.showToast(dialog.context.getResources()
					.getString(R.string.set_success));
			dialog.dismiss();
			break;
		case 1:
			dialog.showToast(dialog.context.getResources()
					.getString(R.string.set_success));
			break;
		default:
			break;
		}
	}
}
