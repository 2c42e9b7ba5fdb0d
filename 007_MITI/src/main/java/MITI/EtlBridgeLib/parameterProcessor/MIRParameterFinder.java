package MITI.EtlBridgeLib.parameterProcessor;

/**
 * Finds the references to parameters in a text (an SQL statement, a connection name), one after
 * the other: each call searches from the end of the previous find.
 */
public abstract class MIRParameterFinder {

	/**
	 * Where a search starts and where the reference found lies: a search starts at end (0 for the
	 * first one); a find sets begin and end (exclusive) to the span of the reference in the text.
	 */
	public static class Positions {
		public int begin;
		public int end;
	}

	/**
	 * @return the reference found from positions.end on, with its delimiters (e.g. "#BATCH_ID#"),
	 *         positions set to its span; "" when there is none.
	 */
	public abstract String findParameter(String parameterString, Positions positions);
}
