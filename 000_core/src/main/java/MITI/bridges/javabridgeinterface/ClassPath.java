package MITI.bridges.javabridgeinterface;

import MITI.bridges.maven.ArtifactId;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The jar files a bridge class runs with: the bridge's own jars, relative to the installation's
 * java folder, and the libraries it needs, found in the java folder's lib folder or in the local
 * Maven repository (the system property maven.repo.local, else ~/.m2/repository). An entry that is
 * not found is logged and makes the class path incomplete.
 */
public class ClassPath {

	private final BridgeEnvironment environment;
	private final MIRLogger logger;
	private final List<File> files = new ArrayList<>();
	private boolean complete = true;

	public ClassPath(BridgeEnvironment environment, MIRLogger logger, MimbOptions options) {
		this.environment = environment;
		this.logger = logger;
	}

	public void addRelativePaths(File dir, String... paths) {
		for (String path : paths) {
			add(new File(dir, path));
		}
	}

	public void addArtifacts(ArtifactId... artifacts) {
		for (ArtifactId artifact : artifacts) {
			addSingleArtifact(artifact);
		}
	}

	public void addSingleArtifact(ArtifactId artifact) {
		File file = new File(new File(environment.getJavaDirectory(), "lib"), artifact.getFileName()); //$NON-NLS-1$
		if (!file.isFile()) {
			String repository = System.getProperty("maven.repo.local", //$NON-NLS-1$
				new File(System.getProperty("user.home"), ".m2/repository").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
			file = artifact.getRepositoryFile(new File(repository));
		}
		add(file);
	}

	private void add(File file) {
		if (file.exists()) {
			files.add(file);
		} else {
			complete = false;
			BLIB.DBG_DEBUG.log(logger, "Not found: " + file.getPath()); //$NON-NLS-1$
		}
	}

	/**
	 * @return true when every jar and library was found.
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @return the jars found, as URLs for a class loader.
	 */
	public URL[] getUrls() {
		List<URL> urls = new ArrayList<>();
		for (File file : files) {
			try {
				urls.add(file.toURI().toURL());
			} catch (MalformedURLException e) {
				// a file always has a URL
			}
		}
		return urls.toArray(new URL[0]);
	}

	/**
	 * @return the jars found, separated as in a java class path.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (File file : files) {
			if (sb.length() > 0) {
				sb.append(File.pathSeparatorChar);
			}
			sb.append(file.getPath());
		}
		return sb.toString();
	}
}
