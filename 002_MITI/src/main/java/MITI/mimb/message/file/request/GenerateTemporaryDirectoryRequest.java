/*
 * Carries the parent directory handle and the new directory's name as two attributes next to the
 * inherited session id. Both write and read call the superclass first, so all the attributes sit
 * on one root element.
 */
package MITI.mimb.message.file.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Creates a directory (attribute "directoryName") in the directory of a handle (attribute
 * "parentDirectoryHandle").
 */
public class GenerateTemporaryDirectoryRequest extends FileRequest {

	private static final String PARENT_DIRECTORY_HANDLE = "parentDirectoryHandle"; //$NON-NLS-1$
	private static final String DIRECTORY_NAME = "directoryName"; //$NON-NLS-1$

	private String parentDirectoryHandle = ""; //$NON-NLS-1$
	private String directoryName = ""; //$NON-NLS-1$

	public String getParentDirectoryHandle() {
		return parentDirectoryHandle;
	}

	public String getDirectoryName() {
		return directoryName;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, PARENT_DIRECTORY_HANDLE, parentDirectoryHandle);
		XmlUtil.setAttribute(root, DIRECTORY_NAME, directoryName);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// An absent attribute reads as an empty string under DOM getAttribute, so both fields stay
		// non-null after read.
		parentDirectoryHandle = root.getAttribute(PARENT_DIRECTORY_HANDLE);
		directoryName = root.getAttribute(DIRECTORY_NAME);
	}
}
