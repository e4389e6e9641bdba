package torvedor.manbu.app.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import torvedor.manbu.cc.R;
import torvedor.manbu.cc.session.DeviceSession;

/**
 * The history popup: "select time" asks for the start, then the end (DateTimePicker); query closes
 * the popup and loads the track between them; share sends the device's last position as text.
 * Closing the popup makes the screen visible again (btn_click set its alpha to 0).
 */
final class TrackMapPopupListener implements View.OnClickListener, PopupWindow.OnDismissListener {
	final CopyOfgaodeMapActivity1 activity;

	TrackMapPopupListener(CopyOfgaodeMapActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.map_select_date_btn2) {
			activity.startPicker.show();
		} else if (v.getId() == R.id.map_query_btn2) {
			activity.popupWindow.dismiss();
			activity.showLoadingAndFetch(activity.earlierTime, activity.gpsTime);
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
					DeviceSession.currentDevice.getDeviecName() + " " + DeviceSession.currentDevice.getGpsTime()
							+ " " + DeviceSession.currentDevice.getAddress());
			activity.startActivity(Intent.createChooser(intent, "分享"));
		}
	}

	@Override
	public final void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}
}
