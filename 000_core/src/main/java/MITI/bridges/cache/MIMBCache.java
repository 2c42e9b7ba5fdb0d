package MITI.bridges.cache;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDate;
import MITI.util.file.FileUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The cache of one bridge for one source (a server, a connection): the native files it read from
 * the source and the models it imported from them, kept from one run to the next so that an
 * object that did not change is not read or imported again. The layout, under the installation's
 * cache folder:
 * <pre>
 * cache/&lt;bridge id&gt;/&lt;model key&gt;/native_v&lt;native version&gt;/&lt;object id&gt;/&lt;modification time&gt;.&lt;extension&gt;
 * cache/&lt;bridge id&gt;/&lt;model key&gt;/xmi_v&lt;model version&gt;/&lt;object id&gt;/&lt;modification time&gt;.xml
 * </pre>
 * The modification time is in milliseconds, so an object modified since gets a new entry, and the
 * entries of its earlier times are deleted. Raising a version (when the bridge reads or imports
 * differently) leaves the entries of the earlier version unused. Names that are not plain file
 * names (a URL, a path) are made into file names that keep them apart.
 */
public class MIMBCache {

	private static volatile boolean resetNativeCache;
	private static volatile boolean resetXmiCache;
	/** The folders a reset has cleared in this run, so they are cleared only once. */
	private static final Set<File> CLEARED = Collections.synchronizedSet(new HashSet<>());

	private final File nativeDir;
	private final File xmiDir;

	/**
	 * @param bridgeId the bridge the cache belongs to.
	 * @param modelKey what the cached objects come from, e.g. the URL of the server.
	 * @param nativeVersion the version of the native files' format.
	 * @param xmiVersion the version of the imported models' format.
	 * @throws MIRException when a reset cannot clear the cache.
	 */
	public MIMBCache(String bridgeId, String modelKey, int nativeVersion, int xmiVersion) throws MIRException {
		File keyDir = new File(new File(new File(MIRSetup.getDefault().getHomeDirectory(), "cache"), toFileName(bridgeId)), toFileName(modelKey)); //$NON-NLS-1$
		nativeDir = new File(keyDir, "native_v" + nativeVersion); //$NON-NLS-1$
		xmiDir = new File(keyDir, "xmi_v" + xmiVersion); //$NON-NLS-1$
		if (resetNativeCache)
			clear(nativeDir);
		if (resetXmiCache)
			clear(xmiDir);
	}

	/**
	 * Makes the caches created from now on in this run start empty: their native files are read
	 * again from the source.
	 */
	public static void setResetNativeCache(boolean reset) {
		resetNativeCache = reset;
	}

	/**
	 * Makes the caches created from now on in this run start without imported models.
	 */
	public static void setResetXmiCache(boolean reset) {
		resetXmiCache = reset;
	}

	/**
	 * @param id the object's id in the source.
	 * @param modified when the object was last modified, null when not known.
	 * @param extension the extension of the file, without dot (e.g. "rdl").
	 * @return the entry of the object's native file; it is written when isWritten says so.
	 */
	public MIMBCacheResourceFile getNativeFile(String id, MIRDate modified, String extension) throws MIRException {
		return getEntry(nativeDir, id, modified, extension);
	}

	/**
	 * @return the entry of the model imported from the object.
	 */
	public MIMBCacheResourceFile getXmiFile(String id, MIRDate modified) throws MIRException {
		return getEntry(xmiDir, id, modified, "xml"); //$NON-NLS-1$
	}

	private static MIMBCacheResourceFile getEntry(File dir, String id, MIRDate modified, String extension) throws MIRException {
		File idDir = new File(dir, toFileName(id));
		if (!idDir.isDirectory() && !idDir.mkdirs())
			throw new MIRException("Cannot create the cache folder " + idDir); //$NON-NLS-1$
		String stamp = String.valueOf(modified != null ? modified.get().getTimeInMillis() : 0);
		// entries of the object's earlier modification times are outdated
		for (File old : FileUtil.list(idDir))
			if (!old.getName().startsWith(stamp + ".")) //$NON-NLS-1$
				FileUtil.delete(old);
		return new MIMBCacheResourceFile(new File(idDir, stamp + "." + extension)); //$NON-NLS-1$
	}

	private static void clear(File dir) throws MIRException {
		if (CLEARED.add(dir.getAbsoluteFile()) && !FileUtil.delete(dir))
			throw new MIRException("Cannot clear the cache folder " + dir); //$NON-NLS-1$
	}

	/**
	 * @return the name itself when it is a plain file name of at most 64 characters; otherwise
	 *         its letters, digits, '.', '-' and '_' (others as '_'), cut at 64, then '_' and the
	 *         name's hash code in hexadecimal.
	 */
	private static String toFileName(String name) {
		String text = name != null ? name : ""; //$NON-NLS-1$
		String safe = text.replaceAll("[^A-Za-z0-9._-]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		if (safe.equals(text) && !safe.isEmpty() && safe.length() <= 64 && !safe.startsWith(".")) //$NON-NLS-1$
			return safe;
		return (safe.length() > 64 ? safe.substring(0, 64) : safe) + "_" + Integer.toHexString(text.hashCode()); //$NON-NLS-1$
	}
}
