package MITI.util.log;

/**
 * Receives the events of a logger.
 */
public interface LogEventHandler {

	/**
	 * Handles an event when its level is at most the given level.
	 * @param event the event.
	 * @param level the logger's level.
	 */
	void log(LogEvent event, int level);

	/**
	 * Handles an event whatever its level, as when replaying events collected earlier.
	 * @param event the event.
	 */
	default void log(LogEvent event) {
		log(event, event.getLevel());
	}

	/**
	 * Releases what the handler holds, for example its output stream.
	 */
	default void close() {
	}
}
