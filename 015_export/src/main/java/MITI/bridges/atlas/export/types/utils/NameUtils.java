package MITI.bridges.atlas.export.types.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Name helpers of the export: encoding names for qualified names, plural forms for relationship
 * names, and prefixes.
 */
public final class NameUtils {

	private NameUtils() {
	}

	/**
	 * @return the name percent-encoded (UTF-8, a space as %20) for a qualified name; '/' stays in
	 *         the names of paths and files, whose qualified names are locations.
	 */
	public static String encodeName(String name, String typeName) {
		if (name == null)
			return ""; //$NON-NLS-1$
		try {
			String encoded = URLEncoder.encode(name, "UTF-8").replace("+", "%20").replace("*", "%2A"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			if (typeName != null && (typeName.endsWith("_path") || typeName.endsWith("_file"))) //$NON-NLS-1$ //$NON-NLS-2$
				encoded = encoded.replace("%2F", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			return encoded;
		} catch (UnsupportedEncodingException e) {
			return name;
		}
	}

	/**
	 * @return the text ending with '/', "/" for null.
	 */
	public static String endWithSlash(String text) {
		if (text == null)
			return "/"; //$NON-NLS-1$
		return text.endsWith("/") ? text : text + "/"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the English plural of a word: "column" gives "columns", "property" "properties",
	 *         "schema" "schemas", "index" "indexes".
	 */
	public static String getPluralForm(String word) {
		String lower = word.toLowerCase(Locale.ROOT);
		if (lower.endsWith("y") && lower.length() > 1 && "aeiou".indexOf(lower.charAt(lower.length() - 2)) < 0) //$NON-NLS-1$ //$NON-NLS-2$
			return word.substring(0, word.length() - 1) + "ies"; //$NON-NLS-1$
		if (lower.endsWith("s") || lower.endsWith("x") || lower.endsWith("ch") || lower.endsWith("sh")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return word + "es"; //$NON-NLS-1$
		return word + "s"; //$NON-NLS-1$
	}

	/**
	 * @return the name without the prefix, the name itself when it does not start with it.
	 */
	public static String extractPureEntityName(String name, String prefix) {
		return (prefix != null && name.startsWith(prefix)) ? name.substring(prefix.length()) : name;
	}

	/**
	 * @return the words of a name in lower case joined by '_': "Stored Procedure" gives
	 *         "stored_procedure".
	 */
	public static String toSnakeCase(String name) {
		return String.join("_", words(name)).toLowerCase(Locale.ROOT); //$NON-NLS-1$
	}

	/**
	 * @return the words of a name joined, each but the first starting with a capital: "Physical
	 *         Name" gives "physicalName", "SerdeInfo Serialization Lib" "serdeInfoSerializationLib".
	 */
	public static String toCamelCase(String name) {
		StringBuilder sb = new StringBuilder();
		for (String word : words(name)) {
			if (word.isEmpty())
				continue;
			if (sb.length() == 0)
				sb.append(Character.toLowerCase(word.charAt(0))).append(word.substring(1));
			else
				sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return sb.toString();
	}

	private static String[] words(String name) {
		return name.trim().isEmpty() ? new String[0] : name.trim().split("[^A-Za-z0-9]+"); //$NON-NLS-1$
	}
}
