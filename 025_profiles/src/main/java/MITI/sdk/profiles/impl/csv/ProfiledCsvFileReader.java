package MITI.sdk.profiles.impl.csv;

import MITI.MIRException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a CSV file of a model exported as CSV files: UTF-8, a header row naming the columns, then
 * one row per record; fields are separated by commas and quoted with '"' when they hold a comma, a
 * quote (doubled) or a line break. Columns are found by header name.
 */
public class ProfiledCsvFileReader {

	private final File file;
	private BufferedReader in;
	private final Map<String, Integer> columns = new HashMap<>();

	public ProfiledCsvFileReader(File file) throws MIRException {
		this.file = file;
		try {
			in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
			List<String> header = readRow();
			if (header != null)
				for (int i = 0; i < header.size(); i++)
					columns.put(header.get(i), i);
		} catch (IOException e) {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ce) {
					e.addSuppressed(ce);
				}
			}
			throw new MIRException("Cannot read " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @return the fields of the next row, null at the end of the file.
	 */
	public List<String> readRow() throws IOException {
		int c = in.read();
		if (c < 0)
			return null;
		List<String> fields = new ArrayList<>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (; c >= 0; c = in.read()) {
			if (quoted) {
				if (c == '"') {
					in.mark(1);
					if (in.read() == '"') {
						field.append('"');
					} else {
						in.reset();
						quoted = false;
					}
				} else {
					field.append((char) c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				fields.add(field.toString());
				field.setLength(0);
			} else if (c == '\n') {
				break;
			} else if (c != '\r') {
				field.append((char) c);
			}
		}
		fields.add(field.toString());
		return fields;
	}

	/**
	 * @return the field of the column in the row, null when the file has no such column.
	 */
	public String getString(String column, List<String> fields) {
		Integer i = columns.get(column);
		return (i != null && i < fields.size()) ? fields.get(i) : null;
	}

	/**
	 * @throws NumberFormatException when the value is not a number.
	 */
	public int getInt(String value) {
		return Integer.parseInt(value.trim());
	}

	public void close() throws IOException {
		in.close();
	}

	@Override
	public String toString() {
		return file.getPath();
	}
}
