package MITI.bridges.concurrent;

import MITI.util.log.MIRLogger;

import java.util.concurrent.Callable;

/**
 * A unit of a bridge's work that a thread pool runs. It runs with the logger of the thread that
 * made it, so its messages reach the bridge's log whatever thread runs it.
 */
public abstract class Task implements Callable<Boolean> {

	private final MIRLogger logger = MIRLogger.getLogger();

	/**
	 * Does the work.
	 * @return true when it succeeded.
	 */
	protected abstract Boolean internalCall() throws Exception;

	@Override
	public Boolean call() throws Exception {
		MIRLogger previous = MIRLogger.getLogger();
		MIRLogger.setLogger(logger);
		try {
			return internalCall();
		} finally {
			MIRLogger.setLogger(previous);
		}
	}
}
