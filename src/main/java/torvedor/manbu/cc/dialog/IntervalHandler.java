package torvedor.manbu.cc.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import torvedor.manbu.cc.R;

final class IntervalHandler extends Handler {
	final IntervalSettingDialog dialog;

	IntervalHandler(IntervalSettingDialog d) {
		dialog = d;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0: {
			Toast.makeText(dialog.context, dialog.context.getResources()
					.getString(R.string.save_success),
					Toast.LENGTH_LONG).show();
			
			dialog.dismiss();
			break;
		}
		case 1: {
			Toast.makeText(dialog.context, dialog.context.getResources()
					.getString(R.string.save_success),
					Toast.LENGTH_LONG).show();
			break;
		}
		default:
			break;
		}
	}
}
