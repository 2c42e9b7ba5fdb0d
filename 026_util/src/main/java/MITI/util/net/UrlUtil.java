package MITI.util.net;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
	
	private static final char DELIM = '/';
	
	/**
	 * Append relative path to url and make sure there is only one '/'
	 * @param url
	 * @param rel
	 * @return url with rel appended
	 */
	public static String append(String url, String rel) {
		StringBuilder sb = new StringBuilder();
		// A null or empty base becomes "/". For example append(null, "b") gives "/b".
		if (url == null || url.isEmpty()) {
			sb.append(DELIM);
		} else {
			sb.append(url);
		}
		if (rel != null && !rel.isEmpty()) {
			if (DELIM != sb.charAt(sb.length() - 1)) {
				sb.append(DELIM);
			}
			sb.append(rel.substring((DELIM == rel.charAt(0)) ? 1 : 0));
		}
		return sb.toString();
	}
	
	/**
	 * Return url with name/value query parameters added to url. 
	 * @param url
	 * @param parameters  name/value query parameters, processed in the map's iteration order.
	 * @return the url with query parameters added.
	 */
	public static String append(String url, Map<String, String> parameters) {
		// copy parameters if any:
		if (parameters != null && !parameters.isEmpty()) {
			StringBuffer sb = new StringBuffer(url);
			
			// Set "initial" delimiter to '?' if we don't have any query parameters, otherwise use '&' to separate:
			char sep = (!url.contains("?")) ? '?' : '&';
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append(sep);
				encode(sb, entry.getKey()).append("=");
				encode(sb, entry.getValue());
				sep = '&';
			}
			url = sb.toString();
		}
		return url;
	}

	/**
	 * URL encodes string. Note that we are not using java.net.URLEncoder since we want to encode
	 * spaces as %20 and use UTF-8 for the encoded bytes.
	 * 
	 * @param text
	 * @return encoded string
	 */
	public static String encode(String text) {
		return encode(new StringBuffer(), text).toString();
	}
	
	/**
	 * \W matches anything outside [A-Za-z0-9_], so '-', '.' and '~' are escaped too.
	 */
	private final static Pattern UNSAFE_CHAR = Pattern.compile("(\\W+)");
	
	/**
	 * Performs url encoding to a string buffer.
	 * @param sb  the string buffer.
	 * @param s   the string to encode.
	 * @return    the string buffer.
	 */
	private static StringBuffer encode(StringBuffer sb, String s) {
 		Matcher m = UNSAFE_CHAR.matcher(s); 
		while (m.find()) {
			// Copies the text before the match. The empty replacement avoids '$' and '\' handling.
			m.appendReplacement(sb, "");
			for (byte b : m.group().getBytes(StandardCharsets.UTF_8)) {
				// Formatter shows a negative byte as its unsigned value, so "é" becomes "%C3%A9".
				sb.append("%").append(String.format("%02X", b)); 
			}
		}
		m.appendTail(sb);
		return sb;
	}
}
