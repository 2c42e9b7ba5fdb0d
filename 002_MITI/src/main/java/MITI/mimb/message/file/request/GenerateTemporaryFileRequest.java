package MITI.mimb.message.file.request;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Creates an empty file with a unique name ending in attribute "fileNameSuffix" in the directory
 * of a handle (attribute "parentDirectoryHandle").
 */
public class GenerateTemporaryFileRequest extends FileRequest {

	private static final String PARENT_DIRECTORY_HANDLE = "parentDirectoryHandle"; //$NON-NLS-1$
	private static final String FILE_NAME_SUFFIX = "fileNameSuffix"; //$NON-NLS-1$

	private String parentDirectoryHandle = ""; //$NON-NLS-1$
	private String fileNameSuffix = ""; //$NON-NLS-1$

	public String getParentDirectoryHandle() {
		return parentDirectoryHandle;
	}

	public String getFileNameSuffix() {
		return fileNameSuffix;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, PARENT_DIRECTORY_HANDLE, parentDirectoryHandle);
		XmlUtil.setAttribute(root, FILE_NAME_SUFFIX, fileNameSuffix);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		parentDirectoryHandle = root.getAttribute(PARENT_DIRECTORY_HANDLE);
		fileNameSuffix = root.getAttribute(FILE_NAME_SUFFIX);
	}
}
