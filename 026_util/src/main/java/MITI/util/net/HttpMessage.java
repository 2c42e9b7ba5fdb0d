package MITI.util.net;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

/**
 * HTTP message body with content type, text parameters and file parameters.
 * 
 * Example:
 *  
 *  HttpMessage message = new HttpMessage(HttpMessage.ContentType.MULTIPART_FORM_DATA,
 *    		new HashMap<String, String>(), Map.of("file", new File("file.html")));
 *  
 *  Content-Type: multipart/form-data; boundary=11q1w2e3r4t5
 *  
 *  --11q1w2e3r4t5
 *  Content-Disposition: form-data; name="file"; filename="file.html"
 *  Content-Type: application/octet-stream
 * 
 *  file     
 * 	--11q1w2e3r4t5-- 	   // last boundary
 */
public class HttpMessage {
	@Getter
	private ContentType contentType;
	@Getter
	private Charset charset;
	@Getter
	private String body;
	/**
	 * Both maps are LinkedHashMap copies, so output follows the caller's insertion order, and
	 * later changes to the caller's maps have no effect.
	 */
	private Map<String, String> parameters;
	private Map<String, File> files;
	/**
	 * Built on first getPayload() and then reused, so Content-Length and the written bytes match.
	 */
	private byte [] payload;
	/**
	 * Fixed on first use so the Content-Type header and the body delimiters carry the same value.
	 */
	private String boundary;
	
	/**
	 * Content Types. 
	 */
	public static enum ContentType {
		/**
		 * Example: 
		 *   Content-Type: multipart/form-data; boundary=11q1w2e3r4t5
		 */
		MULTIPART_FORM_DATA("multipart/form-data"),
		
		/**
		 * Example (Get ?param): 
		 *   Content-Type: application/x-www-form-urlencoded
		 */
		WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
		
		/**
		 * Example (POST): 
		 *  Content-Type: application/json
		 *  
		 *  [Request body in json format]
		 */
		JSON("application/json");
		
		private String type;
		
		private ContentType(String type) {
			this.type = type;
		}
		
		public String getType() {
			return type;
		}
	};
	
	/**
	 *  Create GET or POST message.
	 *  @param contentType
	 *  @param body
	 */
	public HttpMessage(ContentType contentType, String body) {
		this(contentType, body, null, null);
	}
	
	/**
	 * Create GET or POST message for APPLICATION_x_WWW_FORM_URLENCODED MediaType.
	 * 
	 * @param contentType  the content type.
	 * @param parameters   the parameters.
	 */
	public HttpMessage(ContentType contentType, Map<String, String> parameters) {
		// An empty body makes getPayload() build the payload from the parameters.
		this(contentType, "", parameters, null);
	}
	
	/**
	 * Creates message of MULTIPART_FORM_DATA MediaType.
	 * @param contentType  the content type.
	 * @param parameters   the text parameters.
	 * @param files        the file parameters.
	 */
	public HttpMessage(ContentType contentType, Map<String, String> parameters, Map<String, File> files) {
		this(contentType, "", parameters, files);
	}
	
	private HttpMessage(ContentType contentType, String body, Map<String, String> parameters, Map<String, File> files) {
		this.contentType = contentType;
		this.charset  = StandardCharsets.UTF_8;
		this.body = (body != null) ? body : "";
		
		// copy parameters to maintain original order:
		this.parameters = new LinkedHashMap<String, String>();
		if (parameters != null) {
			this.parameters.putAll(parameters);
		}
		
		// copy files to maintain original order:
		this.files = new LinkedHashMap<String, File>();
		if (files != null) {
			this.files.putAll(files);
		}
	}
	
	/**
	 * Returns true if message is undefined.
	 */
	public boolean isEmpty() {
		// True only when body, parameters and files are all empty. HttpUtil.send() then writes no
		// body and sets no content headers.
		return body.isEmpty() && parameters.isEmpty() && files.isEmpty();
	}
	
	public byte [] getPayload() {
		if (payload == null) {
			StringBuilder sb = new StringBuilder();
			// A non-empty body wins, and any parameters are left out of the payload.
			if (!body.isEmpty()) {
				sb.append(body);
			} else {
				// Only form encoding escapes names and values. For example {a="x y", b="1"} gives
				// "a=x%20y&b=1"; other types join them raw.
				boolean encode = contentType == ContentType.WWW_FORM_URLENCODED;
				for (Map.Entry<String, String> entry : parameters.entrySet()) {
					if (sb.length() > 0) {
						sb.append("&");
					}
					sb.append((encode) ? UrlUtil.encode(entry.getKey()) : entry.getKey());
					sb.append("=");
					sb.append((encode) ? UrlUtil.encode(entry.getValue()) : entry.getValue());
				}
			}
			payload = sb.toString().getBytes(charset);
		}
		return payload;
	}
	
	public String getBoundary() {
		if (boundary == null) {
			// Current time in milliseconds as hex. Part contents are not checked against it.
			boundary = Long.toHexString(System.currentTimeMillis());
		}
		return boundary;
	}

	/**
	 * Writes message body to output stream.
	 * 
	 * @param outputStream
	 * @throws IOException
	 * 
	 */
	public void print(OutputStream outputStream) throws IOException {
		// Multipart ignores both body and payload and streams the parts instead.
		if (contentType == ContentType.WWW_FORM_URLENCODED || contentType == ContentType.JSON) {
			outputStream.write(getPayload());
		} else if (contentType == ContentType.MULTIPART_FORM_DATA) {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				printTextFormData(outputStream, entry.getKey(), entry.getValue());
			}
			for (Map.Entry<String, File> entry : files.entrySet()) {
				printFileFormData(outputStream, entry.getKey(), entry.getValue());
			}
			// The closing delimiter gets two trailing dashes.
			println(outputStream, "--" + getBoundary() + "--");
		} 
		outputStream.flush();
	}
	
	private void println(OutputStream outputStream, String text) throws IOException {
		// Multipart lines must end in CRLF regardless of platform.
		outputStream.write((text + "\r\n").getBytes(charset));
	}

	private void printTextFormData(OutputStream outputStream, String name, String value) throws IOException {
		println(outputStream, "--" + getBoundary());
		// Names and file names are written unescaped, so a quote or line break in them changes the
		// header.
		println(outputStream, "Content-Disposition: form-data; name=\"" + name + "\"");
		println(outputStream, "Content-Type: text/plain; charset=" + charset.name());
		println(outputStream, "");
		println(outputStream, value);
		outputStream.flush();
	}
	
	/**
	 * Boundary
	 *  Content-Disposition: form-data; name="file"; filename="file.pdf"
	 *  Content-Type: application/octet-stream     
	 *  [file content]
	 *  
	 * @param outputStream
	 * @param name
	 * @param value
	 * @throws IOException
	 */
	private void printFileFormData(OutputStream outputStream, String name, File value) throws IOException {
		println(outputStream, "--" + getBoundary());
		println(outputStream,
			"Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + value.getName() + "\"");
		println(outputStream, "Content-Type: application/octet-stream");
		println(outputStream, "");
		// File bytes are copied raw. The following empty line supplies the CRLF that precedes the
		// next delimiter.
		Files.copy(value.toPath(), outputStream);
		println(outputStream, "");
		outputStream.flush();
	}
}
