/*
 * Turns the reply posted by SendSpeedRunnable into a toast; an empty reply shows the fixed failure
 * text instead.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;

final class SpeedHandler extends Handler {
	final DRS_SelectSpeedActivity1 activity;

	SpeedHandler(DRS_SelectSpeedActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		String reply = (String) message.obj;
		activity.showToast(reply.length() > 0 ? reply : "上传失败");
	}
}
