package MITI.util.log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Keeps the events that pass the logger's level, and hands each one on to an optional handler.
 */
public class BufferedLogEventHandler implements LogEventHandler {

	private final LogEventHandler next;
	private final Collection<LogEvent> events = Collections.synchronizedList(new ArrayList<LogEvent>());

	public BufferedLogEventHandler() {
		this(null);
	}

	public BufferedLogEventHandler(LogEventHandler next) {
		this.next = next;
	}

	@Override
	public void log(LogEvent event, int level) {
		if (event.getLevel() <= level) {
			events.add(event);
		}
		if (next != null) {
			next.log(event, level);
		}
	}

	public Collection<LogEvent> getEvents() {
		return events;
	}

	public void clearEvents() {
		events.clear();
	}

	@Override
	public void close() {
		if (next != null) {
			next.close();
		}
	}
}
