package MITI.mimb.log;

/**
 * Receives the log of a driver run: the driver asks the executable for the events of the log's
 * level and hands each one over as it is logged.
 */
public interface MimbLog {

	/**
	 * Receives one event of the run's log.
	 */
	void printEvent(MimbLogEvent event);

	/**
	 * @return the level of the events wanted: an event is handed over when its level is at most
	 *         this one; NONE wants none.
	 */
	MimbLogLevel getLevel();
}
