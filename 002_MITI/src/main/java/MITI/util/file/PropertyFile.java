package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * A settings file of "KEY=value" lines (java.util.Properties form, read as UTF-8).
 */
public class PropertyFile {

	private final Properties properties = new Properties();

	/**
	 * Reads the file; a file that cannot be read gives no settings.
	 */
	public PropertyFile(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException e) {
			// no settings
		}
	}

	/**
	 * @return the trimmed value of a setting, empty when the file does not set it.
	 */
	public String getStringProperty(String key) {
		return properties.getProperty(key, "").trim(); //$NON-NLS-1$
	}
}
