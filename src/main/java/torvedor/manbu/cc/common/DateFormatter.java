package torvedor.manbu.cc.common;

import java.util.Date;

public class DateFormatter {
	/** yyyy-MM-dd HH:mm:ss: driver record start/end times and the alarm query's end time. */
	public static String format(Date date) {
		return DateUtil.format(date);
	}
}
