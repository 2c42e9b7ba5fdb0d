package MITI.util;

import java.util.jar.Manifest;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;

/**
 * The version of a jar of the product, from its manifest: Implementation-Title,
 * Implementation-Version and Build-Date.
 */
public class VersionInfo {

	private final String title;
	private final String version;
	private final String buildDate;

	private VersionInfo(String title, String version, String buildDate) {
		this.title = title;
		this.version = version;
		this.buildDate = buildDate;
	}

	/**
	 * @param c a class of the jar.
	 * @return the jar's version, or null when the class is not loaded from a jar with a version.
	 */
	public static VersionInfo loadMitiJar(Class<?> c) {
		URL url = c.getResource(c.getSimpleName() + ".class"); //$NON-NLS-1$
		if (url == null || !url.getProtocol().equals("jar")) { //$NON-NLS-1$
			return null;
		}
		String path = url.toString();
		try (InputStream is = new URL(path.substring(0, path.indexOf("!/") + 2) + "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			Attributes attributes = new Manifest(is).getMainAttributes();
			String version = attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
			return (version != null)
				? new VersionInfo(attributes.getValue(Attributes.Name.IMPLEMENTATION_TITLE), version, attributes.getValue("Build-Date")) //$NON-NLS-1$
				: null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return as "title version (build date)", the parts that are known.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (title != null) {
			sb.append(title).append(' ');
		}
		sb.append(version);
		if (buildDate != null) {
			sb.append(" (").append(buildDate).append(')'); //$NON-NLS-1$
		}
		return sb.toString();
	}
}
