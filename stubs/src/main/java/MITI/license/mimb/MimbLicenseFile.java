package MITI.license.mimb;

/**
 * Stand-in for the licensing library (Licensing.jar), which cannot be had. It reads the licence
 * file's text but accepts no licence: validate() and checkBridge() always refuse.
 */
public class MimbLicenseFile {

	private String content;

	/**
	 * @param content the licence file's text, null when the file could not be read.
	 */
	public void read(String content) {
		this.content = content;
	}

	/**
	 * Always refuses.
	 */
	public void validate() throws Exception {
		throw new Exception(content == null
			? "No licence file found." //$NON-NLS-1$
			: "The licence is not valid: the licensing library is not installed."); //$NON-NLS-1$
	}

	/**
	 * Always refuses.
	 */
	public void checkBridge(String bridgeId, boolean isExport) throws Exception {
		throw new Exception("The licence does not cover the bridge " + bridgeId + "."); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
