package MITI.util;

import java.util.jar.Manifest;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;

/**
 * The version of a jar of the product, from its manifest: Implementation-Title,
 * Implementation-Version and Build-Date. A class loaded from a directory (a development build)
 * takes the manifest at that directory's root, META-INF/MANIFEST.MF.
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
	 * @return the jar's version, or null when the class is not loaded from a jar (or a directory)
	 * with a version.
	 */
	public static VersionInfo loadMitiJar(Class<?> c) {
		URL url = c.getResource(c.getSimpleName() + ".class"); //$NON-NLS-1$
		if (url == null) {
			return null;
		}
		String path = url.toString();
		String root;
		if (url.getProtocol().equals("jar")) { //$NON-NLS-1$
			root = path.substring(0, path.indexOf("!/") + 2); //$NON-NLS-1$
		} else if (url.getProtocol().equals("file")) { //$NON-NLS-1$
			root = path.substring(0, path.length() - (c.getName().replace('.', '/') + ".class").length()); //$NON-NLS-1$
		} else {
			return null;
		}
		try (InputStream is = new URL(root + "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$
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
	 * @return the component: the jar's title, null when the manifest has none.
	 */
	public String getComponent() {
		return title;
	}

	public String getVersionString() {
		return version;
	}

	/**
	 * @return the build date, null when the manifest has none.
	 */
	public String getDate() {
		return buildDate;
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
