package MITI.mimb.message.file.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Stores the file sent with the request as the file of a handle (attribute "fileHandle"),
 * optionally with its time of last change (attribute "fileLastModificationTime", in milliseconds).
 */
public class UploadTemporaryFileRequest extends FileRequest {

	private static final String FILE_HANDLE = "fileHandle"; //$NON-NLS-1$
	private static final String FILE_LAST_MODIFICATION_TIME = "fileLastModificationTime"; //$NON-NLS-1$

	private String fileHandle = ""; //$NON-NLS-1$
	private long fileLastModificationTime;

	public String getFileHandle() {
		return fileHandle;
	}

	public long getFileLastModificationTime() {
		return fileLastModificationTime;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, FILE_HANDLE, fileHandle);
		XmlUtil.setAttribute(root, FILE_LAST_MODIFICATION_TIME, fileLastModificationTime);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		fileHandle = root.getAttribute(FILE_HANDLE);
		String value = XmlUtil.getAttribute(root, FILE_LAST_MODIFICATION_TIME);
		fileLastModificationTime = (value != null) ? Long.parseLong(value) : 0;
	}
}
