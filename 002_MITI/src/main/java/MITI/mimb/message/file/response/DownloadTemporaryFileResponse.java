package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import java.io.File;

import org.w3c.dom.Element;

/**
 * The file a DownloadTemporaryFileRequest asked for. The file's bytes travel beside the XML (the
 * servlet answers with them instead of the XML; the agent posts them as the File part); the XML
 * names the file and its size (attributes "fileName" and "size").
 */
public class DownloadTemporaryFileResponse extends Response {

	private static final String FILE_NAME = "fileName"; //$NON-NLS-1$
	private static final String SIZE = "size"; //$NON-NLS-1$

	private File file;

	/**
	 * A response read from XML: its file is known by name only.
	 */
	public DownloadTemporaryFileResponse() {
	}

	public DownloadTemporaryFileResponse(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, FILE_NAME, file.getName());
		XmlUtil.setAttribute(root, SIZE, file.length());
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		file = new File(root.getAttribute(FILE_NAME));
	}
}
