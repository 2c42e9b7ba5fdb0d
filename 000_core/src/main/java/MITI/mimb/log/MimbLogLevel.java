package MITI.mimb.log;

import java.util.Locale;

/**
 * The log level of a driver run. The constants mirror the message levels of the logger
 * (MessageLiteral.MessageLevel): same names in the same order, so a level converts to the
 * logger's by name (as the MIR_LOG_LEVEL setting is given) or by number.
 */
public enum MimbLogLevel {
	NONE,
	FATAL,
	ERROR,
	WARNING,
	STATUS,
	INFO,
	DEBUG;

	/**
	 * @param level a level name (case ignored) or number.
	 * @return the level.
	 * @throws IllegalArgumentException when the value names no level.
	 */
	public static MimbLogLevel get(String level) {
		String value = level.trim();
		if (!value.isEmpty() && Character.isDigit(value.charAt(0))) {
			int number = Integer.parseInt(value);
			if (number >= values().length) {
				throw new IllegalArgumentException(level);
			}
			return values()[number];
		}
		return valueOf(value.toUpperCase(Locale.ROOT));
	}
}
