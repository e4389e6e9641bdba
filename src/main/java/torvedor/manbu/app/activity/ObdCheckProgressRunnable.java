/*
 * Background loop that replays the loaded check responses one every 200 ms. For each response it
 * sends message 1 with the running percentage and a text line, and it sends message 2 when all are
 * done. It reads responses from the activity reached through the handler's activity field and
 * writes that activity's progress field.
 */
package torvedor.manbu.app.activity;

import android.os.Message;

import torvedor.manbu.cc.entity.SHX913Response;

final class ObdCheckProgressRunnable implements Runnable {
	final ObdCheckHandler handler;

	ObdCheckProgressRunnable(ObdCheckHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (this.handler.activity.responses == null) return;
		int size = this.handler.activity.responses.size();
		for (int i = 0; i < size; i++) {
			SHX913Response response = this.handler.activity.responses.get(i);
			// The share of responses shown so far, truncated to int, e.g. with 4 responses step
			// i=1 gives 50 and the last step 100.
			this.handler.activity.progress = (int) ((double) (i + 1) / size * 100.0);
			Message msg = this.handler.activity.handler.obtainMessage();
			msg.what = 1;
			msg.arg1 = this.handler.activity.progress;
			// The text is the name, a comma, the name again followed by 为:, then the value and the
			// danwei unit joined with no separator.
			msg.obj = (response.getName() + "," + response
					.getName() + "为:" + response.getValue() + response.getDanwei());
			this.handler.activity.handler.sendMessage(msg);
			try {
				// An interrupt is printed and the loop goes on with the next response.
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.handler.activity.handler.sendEmptyMessage(2);
	}
}
