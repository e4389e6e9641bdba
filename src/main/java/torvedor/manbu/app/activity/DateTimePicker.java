package torvedor.manbu.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import java.util.Calendar;

import torvedor.manbu.cc.view.date.WheelMain;

/**
 * The date-time wheels, read as "yyyy-MM-dd HH:mm:ss": ActivityOBDMilList's picker, and the start and
 * end pickers of CopyOfgaodeMapActivity1 (show() asks in a dialog and hands the time to the callback).
 */
final class DateTimePicker extends WheelMain implements DialogInterface.OnClickListener {
	interface Callback {
		void onTimeSet(String time);
	}

	final Activity activity;
	final Callback callback;
	boolean isStartPicker;

	DateTimePicker(Activity activity) {
		this(activity, null);
	}

	DateTimePicker(Activity activity, Callback callback) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
	}

	String getSelectedText() {
		return getTime();
	}

	void setIsStartPicker(boolean isStartPicker) {
		this.isStartPicker = isStartPicker;
	}

	void setCalendar(Calendar c) {
		setTime(c);
	}

	void show() {
		if (getView().getParent() != null)
			((ViewGroup) getView().getParent()).removeView(getView());
		new AlertDialog.Builder(activity).setTitle(isStartPicker ? "开始时间" : "结束时间").setView(getView())
				.setPositiveButton("确定", this).setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onTimeSet(getTime());
	}
}
