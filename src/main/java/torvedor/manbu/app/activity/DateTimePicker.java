package torvedor.manbu.app.activity;

import android.app.Activity;

import torvedor.manbu.cc.view.date.WheelMain;

/** ActivityOBDMilList's picker: the date-time wheels, read as "yyyy-MM-dd HH:mm:ss". */
final class DateTimePicker extends WheelMain {
	DateTimePicker(Activity activity) {
		super(activity);
	}

	String getSelectedText() {
		return getTime();
	}
}
