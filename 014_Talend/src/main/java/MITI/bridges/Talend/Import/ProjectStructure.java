package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.util.XmlUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The repository connections of a Talend project folder (the folder holding talend.project). Each
 * repository item is an "X_version.item" file beside an "X_version.properties" file, whose
 * Property element gives the item id that the jobs refer to. A connection item holds one element
 * whose name ends with "Connection" (a database or Hadoop cluster connection, say): its attributes
 * are the connection settings.
 */
public class ProjectStructure {

	private final Map<String, Map<String, String>> connections = new HashMap<String, Map<String, String>>();

	public ProjectStructure(File projectDirectory) throws MIRException {
		try (Stream<Path> files = Files.walk(projectDirectory.toPath())) {
			List<Path> items = files.filter(p -> p.getFileName().toString().endsWith(".item")).collect(Collectors.toList()); //$NON-NLS-1$
			for (Path item : items) {
				String name = item.getFileName().toString();
				Path properties = item.resolveSibling(name.substring(0, name.length() - ".item".length()) + ".properties"); //$NON-NLS-1$ //$NON-NLS-2$
				if (Files.isRegularFile(properties)) {
					Element property = getElement(parse(properties), "Property"); //$NON-NLS-1$
					Element connection = getElement(parse(item), "Connection"); //$NON-NLS-1$
					if (property != null && connection != null) {
						connections.put(property.getAttribute("id"), getAttributes(connection)); //$NON-NLS-1$
					}
				}
			}
		}
		catch (Exception e) {
			throw new MIRException("Can't read the Talend project " + projectDirectory + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param id the id of a repository item, as a job's REPOSITORY_PROPERTY_TYPE setting gives it.
	 * @return the settings of that connection by name, or null when the project has no such
	 *         connection.
	 */
	public Map<String, String> getConnection(String id) {
		return connections.get(id);
	}

	private static Element parse(Path file) throws Exception {
		return XmlUtil.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	/**
	 * @return the root, or else its first child, whose name ends with the suffix; or null.
	 */
	private static Element getElement(Element root, String suffix) {
		for (Node node = root; node != null; node = node == root ? root.getFirstChild() : node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().endsWith(suffix)) {
				return (Element) node;
			}
		}
		return null;
	}

	private static Map<String, String> getAttributes(Element element) {
		Map<String, String> attributes = new HashMap<String, String>();
		NamedNodeMap map = element.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
		}
		return attributes;
	}
}
