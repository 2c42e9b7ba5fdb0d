package MITI.sf.common;

import MITI.server.services.remoterequest.RequestMessage;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * The file a service call brings along: the "File" part of a servlet's multipart request, or the
 * attachment of a request the agent received (already stored in a temporary file).
 */
public class FileData {

	/** The name of the multipart part that holds the file. */
	public static final String FILE_PART = "File"; //$NON-NLS-1$

	private File file;
	private Part part;

	public FileData(HttpServletRequest request) throws IOException, ServletException {
		this.part = request.getPart(FILE_PART);
	}

	public FileData(RequestMessage message) {
		this.file = message.getFile();
	}

	/**
	 * @return the stored attachment, or null.
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return the uploaded part, or null.
	 */
	public Part getPart() {
		return part;
	}
}
