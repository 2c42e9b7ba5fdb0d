package MITI.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * One logged message: its code, level, text, time, the thread that logged it and, when it was
 * logged with an exception, the exception's stack trace.
 */
public class LogEvent {

	private String code;
	private int level;
	private String text;
	private long time;
	private String threadId;
	private String stackTrace;

	public LogEvent(String code, int level, String text, Throwable t) {
		this.code = code;
		this.level = level;
		this.text = text;
		this.time = System.currentTimeMillis();
		this.threadId = Thread.currentThread().getName();
		if (t != null) {
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			this.stackTrace = sw.toString();
		}
	}

	public String getCode() {
		return code;
	}

	public int getLevel() {
		return level;
	}

	public String getText() {
		return text;
	}

	public long getTime() {
		return time;
	}

	public String getThreadId() {
		return threadId;
	}

	public String getStackTrace() {
		return stackTrace;
	}
}
