package MITI.util.csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV file record by record. A quoted field may hold separators, doubled quotes and line
 * breaks; a byte order mark at the start of the file is skipped.
 */
public class SimpleCsvReader implements Closeable {

	private final BufferedReader reader;
	private final SimpleCsvOptions options;

	/**
	 * @throws IOException when the file cannot be opened (e.g. it does not exist).
	 */
	public SimpleCsvReader(File file, SimpleCsvOptions options) throws IOException {
		this.options = options;
		this.reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), options.getCharset()));
		reader.mark(1);
		if (reader.read() != '\uFEFF')
			reader.reset();
	}

	/**
	 * @return the fields of the next record, null at the end of the file. An empty line is a
	 *         record of one empty field.
	 */
	public List<String> getNextLine() throws IOException {
		int c = reader.read();
		if (c < 0)
			return null;
		List<String> fields = new ArrayList<>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		while (c >= 0) {
			if (quoted) {
				if (c == options.getQuote()) {
					reader.mark(1);
					int next = reader.read();
					if (next == options.getQuote()) {
						field.append((char) next);
					} else {
						quoted = false;
						if (next >= 0)
							reader.reset();
					}
				} else {
					field.append((char) c);
				}
			} else if (c == options.getQuote()) {
				quoted = true;
			} else if (c == options.getSeparator()) {
				fields.add(field.toString());
				field.setLength(0);
			} else if (c == '\n' || c == '\r') {
				if (c == '\r') {
					reader.mark(1);
					if (reader.read() != '\n')
						reader.reset();
				}
				break;
			} else {
				field.append((char) c);
			}
			c = reader.read();
		}
		fields.add(field.toString());
		return fields;
	}

	@Override
	public void close() throws IOException {
		reader.close();
	}
}
