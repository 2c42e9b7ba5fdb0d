// Stand-in for com.sap.icc.logging.Logging of the metadata management server's SDK, which no
// registry serves. Only the levels that 017_mm uses are here.
package com.sap.icc.logging;

/**
 * The logging of the server's integrators.
 */
public class Logging {

	/**
	 * The levels of an integrator's log, each written at a java.util.logging level.
	 */
	public static enum Level {
		ERROR(java.util.logging.Level.SEVERE),
		WARNING(java.util.logging.Level.WARNING),
		INFO(java.util.logging.Level.INFO),
		APP_TRACE(java.util.logging.Level.FINE);

		private final java.util.logging.Level javaLevel;

		private Level(java.util.logging.Level javaLevel) {
			this.javaLevel = javaLevel;
		}

		/**
		 * @return the java.util.logging level the messages of this level are written at.
		 */
		public java.util.logging.Level getJavaLevel() {
			return javaLevel;
		}
	}
}
