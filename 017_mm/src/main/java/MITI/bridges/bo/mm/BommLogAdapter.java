package MITI.bridges.bo.mm;

import MITI.mimb.log.MimbLog;
import MITI.mimb.log.MimbLogEvent;
import MITI.mimb.log.MimbLogLevel;

import com.sap.icc.logging.Logging;

/** Class BommLogAdapter forwards MIMB log events to the integrator log.
 *
 */
class BommLogAdapter implements MimbLog {
	/** Field mimbIntegrator holds reference to the integrator of MIMB */
	private MimbIntegrator mimbIntegrator = null;
	/** Field logLevel holds the MIMB log level of integrator */
	private MimbLogLevel logLevel;

	/** Constructs BommLogAdapter and associates it with the integrator.
	 * @param mimbIntegrator MIMB integrator.
	 * @param logLevel Level of MIMB logging
	 */
	BommLogAdapter(MimbIntegrator mimbIntegrator, MimbLogLevel logLevel) {
		this.mimbIntegrator = mimbIntegrator;
		this.logLevel = logLevel;
	}

	/**
	 * FATAL is logged as ERROR. Any other level, including DEBUG or a null level, falls through to
	 * INFO. The text always goes in as a "%s" argument, so a '%' inside it is never read as a
	 * format directive.
	 */
	public void printEvent(MimbLogEvent event) {

		MimbLogLevel level = event.getLevel();
		String text = event.getText();
		if (MimbLogLevel.ERROR.equals(level)
				|| MimbLogLevel.FATAL.equals(level)) {
			mimbIntegrator.log(Logging.Level.ERROR, "%s", text);
		} else if (MimbLogLevel.WARNING.equals(level)) {
			mimbIntegrator.log(Logging.Level.WARNING, "%s", text);
		} else {
			mimbIntegrator.log(Logging.Level.INFO, "%s", text);
		}
	}

	/**
	 * Returns the level given at construction. printEvent forwards every event whatever this level
	 * is.
	 */
	public MimbLogLevel getLevel() {
		return this.logLevel;
	}

	public int getLineCount() {
		return 100;
	}
}
