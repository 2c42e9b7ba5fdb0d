package MITI.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date formatting.
 */
public class DateUtil {

	/**
	 * Formats a time for display, in the local time zone.
	 * @param time the time in milliseconds.
	 * @param withMillis whether the milliseconds are shown.
	 * @return the text, as "2026-12-17 10:15:30".
	 */
	public static String formatSimpleDate(long time, boolean withMillis) {
		return new SimpleDateFormat(withMillis ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss").format(new Date(time)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Formats a time with the given format.
	 * @param time the time in milliseconds.
	 */
	public static String formatDate(long time, DateFormat format) {
		return format.format(new Date(time));
	}

	/**
	 * Formats a time as an ISO 8601 UTC timestamp, as "2026-12-17T10:15:30.123Z".
	 */
	public static String formatUtcDate(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); //$NON-NLS-1$
		format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		return format.format(new Date(time));
	}

	/**
	 * Reads a time with the given format, which may be shared between callers. Text after the
	 * part the format reads is ignored (e.g. a time zone the format does not name).
	 * @return the time, or null when the text does not start with a time in that format.
	 */
	public static Date parseDate(String text, SimpleDateFormat format) {
		if (text == null)
			return null;
		synchronized (format) {
			return format.parse(text.trim(), new ParsePosition(0));
		}
	}
}
