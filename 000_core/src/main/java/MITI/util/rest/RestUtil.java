package MITI.util.rest;

import MITI.util.file.FileUtil;
import MITI.util.net.HttpUtil;
import MITI.util.net.UrlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.UUID;

/**
 * Calls of REST APIs that post form parameters, as multipart/form-data (text and file parts) or
 * as application/x-www-form-urlencoded (text parameters only).
 */
public class RestUtil {

	private static final String MULTIPART_FORM_DATA = "multipart/form-data"; //$NON-NLS-1$
	private static final String CRLF = "\r\n"; //$NON-NLS-1$

	/**
	 * A text parameter of a call.
	 */
	public static class Parameter {

		private final String name;
		private final String value;

		public Parameter(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	/**
	 * A file parameter of a multipart call: the file's bytes are sent as the part's content.
	 */
	public static class FileParameter extends Parameter {

		private final File file;
		private final String fileName;
		private final String contentType;

		/**
		 * @param fileName the file name the part gives, null for the file's own name.
		 * @param contentType the content type of the part, null for application/octet-stream.
		 */
		public FileParameter(String name, File file, String fileName, String contentType) {
			super(name, null);
			this.file = file;
			this.fileName = (fileName != null) ? fileName : file.getName();
			this.contentType = (contentType != null) ? contentType : "application/octet-stream"; //$NON-NLS-1$
		}
	}

	/**
	 * Opens an http or https connection (a https connection to localhost accepts the local
	 * server's certificate).
	 */
	public static HttpURLConnection openConnection(URL url) throws IOException {
		try {
			return HttpUtil.openConnection(url);
		} catch (GeneralSecurityException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Posts the parameters as multipart/form-data.
	 * @return the response body.
	 * @throws RemoteException when the server answers with an error status.
	 */
	public static InputStream callRestApi(HttpURLConnection connection, List<Parameter> parameters) throws IOException {
		return callRestApi(connection, MULTIPART_FORM_DATA, parameters);
	}

	/**
	 * Posts the parameters in the given content type.
	 * @return the response body.
	 * @throws RemoteException when the server answers with an error status.
	 */
	public static InputStream callRestApi(HttpURLConnection connection, String contentType, List<Parameter> parameters) throws IOException {
		int code = execRestApi(connection, contentType, parameters);
		if (code < 200 || code > 299) {
			throw new RemoteException(code + " " + connection.getResponseMessage() + " " + HttpUtil.getErrorMessage(connection)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return connection.getInputStream();
	}

	/**
	 * Posts the parameters in the given content type (none: an empty body).
	 * @return the response status code.
	 */
	public static int execRestApi(HttpURLConnection connection, String contentType, List<Parameter> parameters) throws IOException {
		connection.setRequestMethod("POST"); //$NON-NLS-1$
		connection.setDoOutput(true);
		if (MULTIPART_FORM_DATA.equals(contentType)) {
			String boundary = UUID.randomUUID().toString();
			connection.setRequestProperty("Content-Type", contentType + "; boundary=" + boundary); //$NON-NLS-1$ //$NON-NLS-2$
			try (OutputStream os = connection.getOutputStream()) {
				for (Parameter parameter : parameters) {
					writeLine(os, "--" + boundary); //$NON-NLS-1$
					if (parameter instanceof FileParameter) {
						FileParameter file = (FileParameter) parameter;
						writeLine(os, "Content-Disposition: form-data; name=\"" + parameter.name + "\"; filename=\"" + file.fileName + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						writeLine(os, "Content-Type: " + file.contentType); //$NON-NLS-1$
						writeLine(os, ""); //$NON-NLS-1$
						Files.copy(file.file.toPath(), os);
						writeLine(os, ""); //$NON-NLS-1$
					} else {
						writeLine(os, "Content-Disposition: form-data; name=\"" + parameter.name + "\""); //$NON-NLS-1$ //$NON-NLS-2$
						writeLine(os, "Content-Type: text/plain; charset=UTF-8"); //$NON-NLS-1$
						writeLine(os, ""); //$NON-NLS-1$
						writeLine(os, (parameter.value != null) ? parameter.value : ""); //$NON-NLS-1$
					}
				}
				writeLine(os, "--" + boundary + "--"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else {
			StringBuilder sb = new StringBuilder();
			if (parameters != null) {
				for (Parameter parameter : parameters) {
					sb.append(sb.length() > 0 ? "&" : "").append(UrlUtil.encode(parameter.name)).append('=') //$NON-NLS-1$ //$NON-NLS-2$
						.append(UrlUtil.encode(parameter.value != null ? parameter.value : "")); //$NON-NLS-1$
				}
			}
			connection.setRequestProperty("Content-Type", contentType); //$NON-NLS-1$
			try (OutputStream os = connection.getOutputStream()) {
				os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		return connection.getResponseCode();
	}

	/**
	 * Reads a stream to its end as text.
	 */
	public static String readStream(InputStream is, String charsetName) throws IOException {
		return FileUtil.readContent(is, Charset.forName(charsetName));
	}

	/**
	 * Copies a stream (a response body, an entry of a zip stream) to its end into a file,
	 * replacing it. The stream is left open.
	 */
	public static void downloadFile(InputStream is, File file) throws IOException {
		FileUtil.copy(is, file);
	}

	private static void writeLine(OutputStream os, String line) throws IOException {
		os.write((line + CRLF).getBytes(StandardCharsets.UTF_8));
	}
}
