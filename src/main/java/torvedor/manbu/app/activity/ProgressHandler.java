/*
 * Main-thread handler for the track playback screen. A what of 0 updates the progress, 1 shows the
 * bottom bar and hides the playback bar, and 2 does the reverse.
 */
package torvedor.manbu.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHandler extends Handler {

	/** Fields **/
	final CopyOfgaodeMapActivity activity;

	/** Constructors **/
	ProgressHandler(CopyOfgaodeMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.count != 0 && activity.trackPoints != null) {
				// Progress is loaded track points over the expected count, as a percentage; 30 of
				// 120 gives 25.0. The count check avoids dividing by zero. The bar gets the
				// truncated int, while the text shows the full float.
				float rate = (float) activity.trackPoints.size() / activity.count * 100;
				activity.progressBar.setProgress((int) rate);
				activity.statusText.setText("已完成：" + rate + "%");
			}
			break;
		case 1:
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.playbackLayout.setVisibility(View.GONE);
			break;
		case 2:
			activity.bottomLayout.setVisibility(View.GONE);
			activity.playbackLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
