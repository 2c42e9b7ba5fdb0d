/*
 * Returns the handle of a newly created temporary file as one "fileHandle" attribute. It is set by
 * setFileHandle before write and filled by read on the receiving side.
 */
package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The handle of the file a GenerateTemporaryFileRequest created (attribute "fileHandle").
 */
public class GenerateTemporaryFileResponse extends Response {

	private static final String FILE_HANDLE = "fileHandle"; //$NON-NLS-1$

	/**
	 * Stays null until setFileHandle or read assigns it.
	 */
	private String fileHandle;

	public void setFileHandle(String fileHandle) {
		this.fileHandle = fileHandle;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, FILE_HANDLE, fileHandle);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		fileHandle = XmlUtil.getAttribute(root, FILE_HANDLE);
	}
}
