package torvedor.manbu.cc.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	/** A day, as yyyy-MM-dd (the device's expiry date). */
	public static String formatDate(Date date) {
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	/** A moment, as yyyy-MM-dd HH:mm:ss. */
	public static String format(Date date) {
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}
}
