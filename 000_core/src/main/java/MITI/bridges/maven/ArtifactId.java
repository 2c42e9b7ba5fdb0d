package MITI.bridges.maven;

import java.io.File;

/**
 * A library a bridge needs, by its Maven coordinates.
 */
public class ArtifactId {

	private final String groupId;
	private final String artifactId;
	private final String version;

	public ArtifactId(String groupId, String artifactId, String version) {
		this.groupId = groupId;
		this.artifactId = artifactId;
		this.version = version;
	}

	/**
	 * @return the artifact's jar file name, as "gson-2.9.1.jar".
	 */
	public String getFileName() {
		return artifactId + "-" + version + ".jar"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the jar's place in a Maven repository folder.
	 */
	public File getRepositoryFile(File repository) {
		return new File(repository, groupId.replace('.', '/') + "/" + artifactId + "/" + version + "/" + getFileName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	public String toString() {
		return groupId + ":" + artifactId + ":" + version; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
