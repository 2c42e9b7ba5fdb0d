/*
 * Carries the handle of the temporary file to delete as one attribute, beside the session id that
 * FileRequest writes and reads on the same root element.
 */
package MITI.mimb.message.file.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Deletes the file of a handle (attribute "fileHandle").
 */
public class DeleteTemporaryFileRequest extends FileRequest {

	private static final String FILE_HANDLE = "fileHandle"; //$NON-NLS-1$

	private String fileHandle = ""; //$NON-NLS-1$

	public String getFileHandle() {
		return fileHandle;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, FILE_HANDLE, fileHandle);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// DOM getAttribute gives an empty string, never null, when the attribute is absent.
		fileHandle = root.getAttribute(FILE_HANDLE);
	}
}
