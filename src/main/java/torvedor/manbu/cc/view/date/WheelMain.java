/*
 * Builds a centred horizontal row of five NumberPicker wheels (year, month, day, hour, minute)
 * that start at the current time, and reads them back as a timestamp string. The constructor fills
 * the row through add, in the order the wheels appear. Only the year and month wheels report
 * changes, and each change recomputes how many days the day wheel offers. setTime sets year and
 * month, resizes the day wheel, and only then sets the day.
 */
package torvedor.manbu.cc.view.date;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date-time picker: year, month, day, hour and minute wheels, starting at the current time.
 */
public class WheelMain implements NumberPicker.OnValueChangeListener {
	private final LinearLayout view;
	private final NumberPicker year, month, day, hour, minute;

	public WheelMain(Activity activity) {
		view = new LinearLayout(activity);
		view.setGravity(android.view.Gravity.CENTER);
		Calendar c = Calendar.getInstance();
		int y = c.get(Calendar.YEAR);
		// For the current year y the wheel runs from y - 10 to y + 1, which is twelve values.
		year = add(activity, y - 10, y + 1, y);
		// Calendar.MONTH counts from 0, so the wheel shows it plus 1; onValueChange subtracts 1
		// again before it uses the value.
		month = add(activity, 1, 12, c.get(Calendar.MONTH) + 1);
		// The first day limit comes from the current month, for example 30 for a 30-day month;
		// after that only onValueChange changes it.
		day = add(activity, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
		hour = add(activity, 0, 23, c.get(Calendar.HOUR_OF_DAY));
		minute = add(activity, 0, 59, c.get(Calendar.MINUTE));
		// Day, hour and minute have no listener, because turning them does not change the range of
		// any other wheel.
		year.setOnValueChangedListener(this);
		month.setOnValueChangedListener(this);
	}

	/**
	 * Each picker is appended to view when it is made, so the order of the calls in the
	 * constructor sets the on-screen order.
	 */
	private NumberPicker add(Activity activity, int min, int max, int value) {
		NumberPicker p = new NumberPicker(activity);
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setValue(value);
		view.addView(p);
		return p;
	}

	/** Keeps the day within the chosen month. */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		Calendar c = Calendar.getInstance();
		// Clearing the calendar drops the time fields and sets the first of the month, so
		// getActualMaximum depends only on the chosen year and month; February of a leap year
		// gives 29.
		c.clear();
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/** Turns the wheels to the calendar's time. */
	public void setTime(Calendar c) {
		year.setValue(c.get(Calendar.YEAR));
		month.setValue(c.get(Calendar.MONTH) + 1);
		// The picker and the values are ignored, so null and zeros are enough. This call must come
		// before the day is set, so that a day of 31 fits when the wheel still held a shorter
		// month's limit.
		onValueChange(null, 0, 0);
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
		hour.setValue(c.get(Calendar.HOUR_OF_DAY));
		minute.setValue(c.get(Calendar.MINUTE));
	}

	public View getView() {
		return view;
	}

	/** The chosen time as yyyy-MM-dd HH:mm:ss. */
	public String getTime() {
		// The locale is fixed so the digits are ASCII whatever the device locale. Seconds are
		// always written as 00 because there is no seconds wheel.
		return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year.getValue(), month.getValue(),
				day.getValue(), hour.getValue(), minute.getValue());
	}
}
