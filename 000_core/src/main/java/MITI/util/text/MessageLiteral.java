package MITI.util.text;

import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One message of a message class (BLIB, MIMB, ...): a code, a localized text and a level.
 * The text holds {0}, {1}, ... placeholders that are replaced by the arguments given to
 * {@link #getMessage(Object...)} and the log methods.
 */
public class MessageLiteral {

	/**
	 * Message levels. The id of a level is its ordinal: the logger stores and compares ordinals,
	 * and a message is logged when its level is at most the logger's level.
	 */
	public static enum MessageLevel {
		NONE,
		FATAL,
		ERROR,
		WARNING,
		STATUS,
		INFO,
		DEBUG;

		/**
		 * Returns the id of the level with the given name (case ignored), or -1 if there is none.
		 * @param name the level name, may be null.
		 * @return the level id.
		 */
		public static int getId(String name) {
			if (name != null) {
				for (MessageLevel level : values()) {
					if (level.name().equalsIgnoreCase(name.trim())) {
						return level.ordinal();
					}
				}
			}
			return -1;
		}

		/**
		 * Returns the level with the given id, or null if the id is out of range.
		 * @param id the level id.
		 * @return the level.
		 */
		public static MessageLevel getById(int id) {
			MessageLevel[] levels = values();
			return (id >= 0 && id < levels.length) ? levels[id] : null;
		}
	}

	private static final Pattern ARGUMENT = Pattern.compile("\\{(\\d+)\\}"); //$NON-NLS-1$

	private String code;
	private TextLiteralCollection.TextLiteral text;
	private MessageLevel level;

	public MessageLiteral(String code, TextLiteralCollection.TextLiteral text, MessageLevel level) {
		this.code = code;
		this.text = text;
		this.level = level;
	}

	public String getCode() {
		return code;
	}

	public MessageLevel getLevel() {
		return level;
	}

	/**
	 * Returns the text of the message in the current locale, with its arguments filled in.
	 * A placeholder with no matching argument stays as it is.
	 * @param args the arguments.
	 * @return the message text.
	 */
	public String getMessage(Object... args) {
		String pattern = (text != null) ? text.getText() : code;
		if (pattern == null || args == null || args.length == 0) {
			return pattern;
		}
		Matcher m = ARGUMENT.matcher(pattern);
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			int index = Integer.parseInt(m.group(1));
			String value = (index < args.length) ? String.valueOf(args[index]) : m.group();
			m.appendReplacement(sb, Matcher.quoteReplacement(value));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Returns the text of a message that takes no argument, in the current locale.
	 * @return the message text.
	 */
	public String getText() {
		return getMessage();
	}

	/**
	 * Builds the log event of this message, without logging it.
	 * @param t the cause, may be null.
	 * @param args the message arguments.
	 * @return the event.
	 */
	public LogEvent generateLogEvent(Throwable t, Object... args) {
		return new LogEvent(code, level.ordinal(), getMessage(args), t);
	}

	public void log(Object... args) {
		log(MIRLogger.getLogger(), null, args);
	}

	public void log(Throwable t, Object... args) {
		log(MIRLogger.getLogger(), t, args);
	}

	public void log(MIRLogger logger, Object... args) {
		log(logger, null, args);
	}

	/**
	 * Logs the message through the given logger, or the current thread's logger when it is null.
	 * @param logger the logger.
	 * @param t the cause, may be null.
	 * @param args the message arguments.
	 */
	public void log(MIRLogger logger, Throwable t, Object... args) {
		(logger != null ? logger : MIRLogger.getLogger()).log(generateLogEvent(t, args));
	}

	/**
	 * Returns the name of a level id, as written in the type attribute of a response message.
	 * @param level the level id.
	 * @return the level name, or NONE for an unknown id.
	 */
	public static String convertLevelToText(int level) {
		MessageLevel messageLevel = MessageLevel.getById(level);
		return (messageLevel != null ? messageLevel : MessageLevel.NONE).name();
	}

	@Override
	public String toString() {
		return code + ": " + getMessage(); //$NON-NLS-1$
	}
}
