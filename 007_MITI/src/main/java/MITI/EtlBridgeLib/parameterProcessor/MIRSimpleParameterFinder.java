package MITI.EtlBridgeLib.parameterProcessor;

/**
 * Finds references made of a begin symbol, a name and an end symbol, e.g. "#BATCH_ID#", or, with
 * no end symbol, a begin symbol and a name, e.g. "$BATCH_ID". The name runs up to the first
 * terminal character; with an end symbol, that character must start the end symbol, or the text
 * is no reference (a lone "#" in "a # b", say).
 */
public class MIRSimpleParameterFinder extends MIRParameterFinder {

	private final String beginSymbol;
	private final String endSymbol;
	private final String terminalCharacters;

	/**
	 * @param beginSymbol the text a reference starts with.
	 * @param endSymbol the text it ends with, "" for none.
	 * @param terminalCharacters the characters a name cannot hold.
	 */
	public MIRSimpleParameterFinder(String beginSymbol, String endSymbol, String terminalCharacters) {
		this.beginSymbol = beginSymbol;
		this.endSymbol = endSymbol;
		this.terminalCharacters = terminalCharacters;
	}

	@Override
	public String findParameter(String parameterString, Positions positions) {
		int from = Math.max(0, positions.end);
		while (from < parameterString.length()) {
			int begin = parameterString.indexOf(beginSymbol, from);
			if (begin < 0)
				break;
			int end = begin + beginSymbol.length();
			while (end < parameterString.length() && terminalCharacters.indexOf(parameterString.charAt(end)) < 0)
				end++;
			boolean named = end > begin + beginSymbol.length();
			if (named && endSymbol.isEmpty()) {
				positions.begin = begin;
				positions.end = end;
				return parameterString.substring(begin, end);
			}
			if (named && parameterString.startsWith(endSymbol, end)) {
				positions.begin = begin;
				positions.end = end + endSymbol.length();
				return parameterString.substring(begin, positions.end);
			}
			from = begin + 1;
		}
		return ""; //$NON-NLS-1$
	}
}
