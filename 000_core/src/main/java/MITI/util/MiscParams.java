package MITI.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The options of a bridge's Miscellaneous parameter: switches such as "-backup c:\dir
 * -java.memory 2G -skip.lineage". A switch starts with '-' and takes the words up to the next
 * switch as its value; a value with spaces may be quoted.
 */
public class MiscParams {

	private final Map<String, String> values = new LinkedHashMap<>();

	/**
	 * @param text the parameter's text, may be null or empty.
	 */
	public static MiscParams parse(String text) {
		MiscParams params = new MiscParams();
		String name = null;
		StringBuilder value = null;
		for (String word : split(text)) {
			if (word.startsWith("-") && word.length() > 1 && !Character.isDigit(word.charAt(1))) { //$NON-NLS-1$
				params.put(name, value);
				name = word;
				value = null;
			} else if (name != null) {
				value = (value == null) ? new StringBuilder(word) : value.append(' ').append(word);
			}
		}
		params.put(name, value);
		return params;
	}

	private void put(String name, StringBuilder value) {
		if (name != null) {
			values.put(name, value != null ? value.toString() : null);
		}
	}

	/**
	 * Splits on white space, keeping a double-quoted part as one word without its quotes.
	 */
	private static List<String> split(String text) {
		List<String> words = new ArrayList<>();
		if (text == null) {
			return words;
		}
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : text.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				if (word == null) {
					word = new StringBuilder();
				}
			} else if (Character.isWhitespace(c) && !quoted) {
				if (word != null) {
					words.add(word.toString());
					word = null;
				}
			} else {
				(word == null ? word = new StringBuilder() : word).append(c);
			}
		}
		if (word != null) {
			words.add(word.toString());
		}
		return words;
	}

	public boolean contains(String name) {
		return values.containsKey(name);
	}

	/**
	 * @return the value of a switch; null when the switch is absent or has no value.
	 */
	public String getValue(String name) {
		return values.get(name);
	}

	/**
	 * Sets a switch, replacing its value if it was there.
	 */
	public void addValue(String name, String value) {
		values.put(name, value);
	}

	public void removeValue(String name) {
		values.remove(name);
	}

	/**
	 * @return the parameter's text, values with spaces quoted.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(e.getKey());
			if (e.getValue() != null) {
				sb.append(' ');
				sb.append(e.getValue().indexOf(' ') >= 0 ? '"' + e.getValue() + '"' : e.getValue());
			}
		}
		return sb.toString();
	}
}
