package torvedor.manbu.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;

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

	/** Turns the wheels (year, month, day, hour, minute) to the calendar's time. */
	void setCalendar(Calendar c) {
		int[] v = { c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE) };
		for (int i = 0; i < v.length; i++) {
			if (i == 2)
				onValueChange(null, 0, 0);
			((NumberPicker) ((ViewGroup) getView()).getChildAt(i)).setValue(v[i]);
		}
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
