package MITI.providers.log;

import MITI.util.log.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.text.MessageLiteral.MessageLevel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands the events of MIRLogger to the logging of the servlet container, through
 * java.util.logging (logger "MITI"), which the container's log framework may take over.
 */
public class Log4jEventHandler implements LogEventHandler {

	private final Logger logger = Logger.getLogger("MITI"); //$NON-NLS-1$

	@Override
	public void log(LogEvent event, int level) {
		if (event.getLevel() > level) {
			return;
		}
		String text = (event.getCode() != null && !event.getCode().isEmpty()) ? event.getCode() + ": " + event.getText() : event.getText(); //$NON-NLS-1$
		if (event.getStackTrace() != null) {
			text += System.lineSeparator() + event.getStackTrace();
		}
		logger.log(toLevel(event.getLevel()), text);
	}

	private static Level toLevel(int level) {
		if (level <= MessageLevel.ERROR.ordinal()) {
			return Level.SEVERE;
		} else if (level == MessageLevel.WARNING.ordinal()) {
			return Level.WARNING;
		} else if (level <= MessageLevel.INFO.ordinal()) {
			return Level.INFO;
		}
		return Level.FINE;
	}
}
