package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Reads a YAML file of "key: text" lines.
 */
public class YamlFile {

	/**
	 * @return the keys and their texts, in file order; empty for an empty file.
	 * @throws YAMLException when the file cannot be read or is not a YAML map.
	 */
	public static Map<String, String> load(File file) {
		Map<String, String> map = new LinkedHashMap<>();
		Object root;
		try (InputStream is = Files.newInputStream(file.toPath())) {
			root = new Yaml().load(new InputStreamReader(is, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new YAMLException(e);
		}
		if (root == null) {
			return map;
		}
		if (!(root instanceof Map)) {
			throw new YAMLException("Not a map of texts: " + file.getPath()); //$NON-NLS-1$
		}
		for (Map.Entry<?, ?> e : ((Map<?, ?>) root).entrySet()) {
			map.put(String.valueOf(e.getKey()), e.getValue() != null ? String.valueOf(e.getValue()) : ""); //$NON-NLS-1$
		}
		return map;
	}
}
