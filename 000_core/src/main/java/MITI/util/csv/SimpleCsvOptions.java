package MITI.util.csv;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The dialect of a CSV file: the character separating the fields, the character quoting a field
 * (a quote inside a quoted field is doubled) and the encoding of the file.
 */
public class SimpleCsvOptions {

	/** Fields separated by commas and quoted with double quotes, as Excel writes them in the US; UTF-8. */
	public static final SimpleCsvOptions EXCEL_US = new SimpleCsvOptions(',', '"', StandardCharsets.UTF_8);

	private final char separator;
	private final char quote;
	private final Charset charset;

	public SimpleCsvOptions(char separator, char quote, Charset charset) {
		this.separator = separator;
		this.quote = quote;
		this.charset = charset;
	}

	public char getSeparator() {
		return separator;
	}

	public char getQuote() {
		return quote;
	}

	public Charset getCharset() {
		return charset;
	}
}
