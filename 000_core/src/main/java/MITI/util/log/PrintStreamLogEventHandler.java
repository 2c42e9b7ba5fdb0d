package MITI.util.log;

import MITI.util.text.MessageLiteral;

import java.io.PrintStream;

/**
 * Prints each event that passes the logger's level as one line: level, code and text, then the
 * stack trace when there is one.
 */
public class PrintStreamLogEventHandler implements LogEventHandler {

	/** Handler printing to the standard output. */
	public static final PrintStreamLogEventHandler STD_OUT = new PrintStreamLogEventHandler(System.out);

	private final PrintStream out;

	public PrintStreamLogEventHandler(PrintStream out) {
		this.out = out;
	}

	@Override
	public void log(LogEvent event, int level) {
		if (event.getLevel() > level) {
			return;
		}
		StringBuilder sb = new StringBuilder(MessageLiteral.convertLevelToText(event.getLevel()));
		if (event.getCode() != null && !event.getCode().isEmpty()) {
			sb.append(' ').append(event.getCode());
		}
		sb.append(": ").append(event.getText()); //$NON-NLS-1$
		synchronized (out) {
			out.println(sb);
			if (event.getStackTrace() != null) {
				out.print(event.getStackTrace());
			}
			out.flush();
		}
	}
}
