package MITI.util.thread;

import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * A task that a SimpleTimer runs again and again. A run that throws is logged and the task runs
 * again next time; a run that returns false is the last one.
 */
public abstract class SimpleTask {

	/**
	 * Does the task's work once.
	 * @return false when the task should not run again.
	 */
	protected abstract Boolean internalCall() throws Exception;

	/**
	 * Runs the task once.
	 * @return false when the task should not run again.
	 */
	boolean call() {
		try {
			return !Boolean.FALSE.equals(internalCall());
		} catch (Exception e) {
			MIRLogger.getLogger().log(new LogEvent("", MessageLevel.ERROR.ordinal(), getClass().getName() + ": " + e, e)); //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}
	}
}
