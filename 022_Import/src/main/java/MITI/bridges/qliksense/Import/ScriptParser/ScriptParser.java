package MITI.bridges.qliksense.Import.ScriptParser;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the reload log of an app: the load script's statements as they ran and the engine's
 * messages about them. Each entry starts with a time stamp (20240105T101500.123+0100). A statement
 * follows it after one space with its 4-digit number ("0003 LOAD a, b"); a message follows it
 * indented ("      2 fields found: a, b, 10 lines fetched"). A line without a time stamp goes on
 * the entry before it.
 */
public class ScriptParser {

	private static final Pattern ENTRY = Pattern.compile("^(\\d{8}T\\d{6}\\S*) (?:(\\d{4}) )?\\s*(.*)$"); //$NON-NLS-1$
	/** A table label starting a statement: Orders: or [Order Lines]: */
	private static final Pattern LABEL = Pattern.compile("^\\s*(\\[[^\\]]+\\]|[^\\s\\[\\]:;=,()]+)\\s*:(?:\\s|$)"); //$NON-NLS-1$
	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+(\\[[^\\]]+\\]|[^\\s;(]+)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
	private static final String[] FIELDS_FOUND = { "fields found:", "поля найдены:" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @return the index of find in text, case ignored, or -1.
	 */
	public static int indexOfIgnoreCase(String text, String find) {
		return text.toLowerCase(Locale.ROOT).indexOf(find.toLowerCase(Locale.ROOT));
	}

	/**
	 * Reads the entries of a reload log (UTF-8, with or without byte order mark). A message has
	 * line number 0; the lines of an entry are joined with "\r\n".
	 */
	public static List<LogLine> readLog(File file) throws IOException {
		List<LogLine> lines = new ArrayList<>();
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		if (text.startsWith("\uFEFF")) //$NON-NLS-1$
			text = text.substring(1);
		for (String line : text.split("\r\n|\n|\r")) { //$NON-NLS-1$
			Matcher m = ENTRY.matcher(line);
			if (m.matches())
				lines.add(new LogLine(m.group(2) != null ? Integer.parseInt(m.group(2)) : 0, m.group(3).trim(), m.group(1)));
			else if (!lines.isEmpty() && !line.isBlank()) {
				LogLine last = lines.get(lines.size() - 1);
				last.lineText = last.lineText + "\r\n" + line.trim(); //$NON-NLS-1$
			}
		}
		return lines;
	}

	/**
	 * Finds the tables the script loaded, from the "N fields found: ..." messages. A table is
	 * named by the label of the statement that loaded it, else by its source (the file name
	 * without extension, or the database table), else "Table N". Loads into the same table add
	 * their new fields to it.
	 * @return the field names of each table, in load order.
	 */
	public static Map<String, List<String>> getTables(List<LogLine> lines) {
		Map<String, List<String>> tables = new LinkedHashMap<>();
		String label = null;
		StringBuilder statement = new StringBuilder();
		for (LogLine line : lines) {
			if (line.lineNumber > 0) {
				Matcher m = LABEL.matcher(line.lineText);
				if (m.find())
					label = unquote(m.group(1));
				statement.append(line.lineText).append('\n');
				continue;
			}
			if (!isFieldsFound(line.lineText))
				continue;
			FieldsFound found;
			try {
				found = new FieldsFound(line.lineText);
			} catch (RuntimeException e) {
				BLIB.DBG_DEBUG.log("Cannot read the reload log line " + line.timeStamp + ": " + line.lineText); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			String name = label != null ? label : getSource(statement.toString());
			if (name == null)
				name = "Table " + (tables.size() + 1); //$NON-NLS-1$
			List<String> fields = tables.computeIfAbsent(name, k -> new ArrayList<>());
			for (String field : found.fields) {
				String f = unquote(field.trim());
				if (!f.isEmpty() && !fields.contains(f))
					fields.add(f);
			}
			label = null;
			statement.setLength(0);
		}
		return tables;
	}

	private static boolean isFieldsFound(String text) {
		for (String marker : FIELDS_FOUND)
			if (indexOfIgnoreCase(text, marker) > 0)
				return true;
		return false;
	}

	/**
	 * @return the last FROM source of the statement: a file's name without folder and extension,
	 *         or a database table's name; null when there is none.
	 */
	private static String getSource(String statement) {
		Matcher m = FROM.matcher(statement);
		String source = null;
		while (m.find())
			source = unquote(m.group(1));
		if (source == null)
			return null;
		int slash = Math.max(source.lastIndexOf('/'), source.lastIndexOf('\\'));
		if (slash >= 0) {
			source = source.substring(slash + 1);
			int dot = source.lastIndexOf('.');
			if (dot > 0)
				source = source.substring(0, dot);
		}
		return source.isEmpty() ? null : source;
	}

	private static String unquote(String name) {
		if (name.length() >= 2 && (name.startsWith("[") && name.endsWith("]") //$NON-NLS-1$ //$NON-NLS-2$
				|| name.startsWith("\"") && name.endsWith("\"") || name.startsWith("'") && name.endsWith("'"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return name.substring(1, name.length() - 1);
		return name;
	}
}
