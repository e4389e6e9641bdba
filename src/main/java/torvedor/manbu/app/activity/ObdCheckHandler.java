/*
 * UI-thread handler that drives the OBD check screen through three message codes. Code 0 comes
 * after responses load: it starts the progress runnable and fills the list. Code 1 carries one
 * progress step, with the percent in arg1 and the text in obj. Code 2 ends the run: it hides the
 * loader, shows the list and sets progress to 100.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import torvedor.manbu.cc.adapter.DeviceListAdapter2;

final class ObdCheckHandler extends Handler {
	final ActivityOBDCheck activity;

	ObdCheckHandler(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The progress thread starts even when responses is null; in that case it returns at
			// once and never sends message 2.
			new Thread(new ObdCheckProgressRunnable(this)).start();
			if (this.activity.responses != null) {
				this.activity.adapter = new DeviceListAdapter2(this.activity);
				this.activity.adapter.setData(this.activity.responses);
				this.activity.listView.setAdapter(this.activity.adapter);
			}
			break;
		case 1: {
			int i = msg.arg1;
			Object str = msg.obj;
			this.activity.progressBar.setProgress(i);
			this.activity.statusText.setText("正在检测：" + str);
			break;
		}
		case 2:
			this.activity.loadingView.hide();
			this.activity.loadingView.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
			this.activity.progressBar.setProgress(100);
			this.activity.statusText.setText("检测完成，恭喜您，您的车辆很健康");
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
