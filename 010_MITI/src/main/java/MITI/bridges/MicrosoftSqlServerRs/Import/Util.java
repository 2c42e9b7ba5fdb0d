package MITI.bridges.MicrosoftSqlServerRs.Import;

/**
 * Path and file name helpers of the report definition import.
 */
public class Util {

	/**
	 * @return the last segment of a catalog path or file path ("/Sales/Monthly" gives "Monthly"),
	 *         separators '/' and '\' alike; trailing separators are ignored.
	 */
	public static String getFileName(String path) {
		String p = path;
		while (p.length() > 1 && (p.endsWith("/") || p.endsWith("\\"))) //$NON-NLS-1$ //$NON-NLS-2$
			p = p.substring(0, p.length() - 1);
		int index = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
		return p.substring(index + 1);
	}

	/**
	 * @return the extension of a file name with its dot (".rdl"), "" when it has none.
	 */
	public static String getExtension(String name) {
		String fileName = getFileName(name);
		int index = fileName.lastIndexOf('.');
		return index > 0 ? fileName.substring(index) : ""; //$NON-NLS-1$
	}
}
