package MITI.sdk;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time, as the model records creation and modification times. Its text form is the
 * local date, a space, then the local time with milliseconds and offset, e.g.
 * "2024-03-01 14:05:09.120+01:00", which the text constructor reads back.
 */
public final class MIRDate {

	private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX", Locale.ROOT); //$NON-NLS-1$

	private static final DateTimeFormatter[] LOCAL_FORMATS = {
			DateTimeFormatter.ISO_LOCAL_DATE_TIME,
			DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[.SSS]", Locale.ROOT), //$NON-NLS-1$
			DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US), //$NON-NLS-1$
			DateTimeFormatter.ofPattern("M/d/yyyy H:mm:ss", Locale.ROOT) }; //$NON-NLS-1$

	private final long time;

	/**
	 * @param time milliseconds since 1970-01-01T00:00Z; 0 stands for a time not known
	 */
	public MIRDate(long time) {
		this.time = time;
	}

	public MIRDate(Date date) {
		this(date.getTime());
	}

	/**
	 * Reads a time in the text form of toString, as ISO 8601 (with or without offset, or a date
	 * alone), as "yyyy-MM-dd HH:mm:ss", as "M/d/yyyy h:mm:ss AM", or as a number of
	 * milliseconds. A time without offset is local. An empty or unreadable text gives the time
	 * not known (0).
	 */
	public MIRDate(String text) {
		this(parse(text));
	}

	private static long parse(String text) {
		String s = text != null ? text.trim() : ""; //$NON-NLS-1$
		if (s.isEmpty())
			return 0;
		if (s.matches("-?\\d+")) //$NON-NLS-1$
			return Long.parseLong(s);
		for (DateTimeFormatter format : new DateTimeFormatter[] { TEXT, DateTimeFormatter.ISO_OFFSET_DATE_TIME }) {
			try {
				return OffsetDateTime.parse(s, format).toInstant().toEpochMilli();
			} catch (DateTimeParseException e) {
				// not with an offset
			}
		}
		for (DateTimeFormatter format : LOCAL_FORMATS) {
			try {
				return LocalDateTime.parse(s, format).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			} catch (DateTimeParseException e) {
				// another format
			}
		}
		try {
			return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		} catch (DateTimeParseException e) {
			return 0;
		}
	}

	/**
	 * @return the time as a calendar of the local time zone.
	 */
	public Calendar get() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return calendar;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MIRDate && ((MIRDate) other).time == time;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(time);
	}

	@Override
	public String toString() {
		return TEXT.format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
	}
}
