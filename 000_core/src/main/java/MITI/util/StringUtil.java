package MITI.util;

import java.util.List;

public class StringUtil {

	/**
	 * @return the strings separated by ", ".
	 */
	public static String join(List<String> strings) {
		return join(strings, ", "); //$NON-NLS-1$
	}

	/**
	 * @return the strings separated by the separator.
	 */
	public static String join(List<String> strings, String separator) {
		return String.join(separator, strings);
	}
}
