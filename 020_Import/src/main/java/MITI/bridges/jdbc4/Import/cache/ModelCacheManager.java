package MITI.bridges.jdbc4.Import.cache;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * The cached model of one object of a database import (a schema, an operation): whether the cache
 * holds it as of the object's last modification, restoring it from there into a content, and
 * saving a content's model there. The entry is known by the object's type and id
 * ("&lt;type&gt;_&lt;id&gt;"). Without a cache (or an id) nothing is found and saving only saves
 * the content's model.
 */
public class ModelCacheManager implements AutoCloseable {

	private final MIRMixManager manager;
	private final MIMBCache cache;
	private final String key;
	private MIMBCacheResourceFile entry;
	private boolean overwrite;

	public ModelCacheManager(MIRMixManager manager, MIMBCache cache, String type, String id) {
		this.manager = manager;
		this.cache = cache;
		this.key = (id != null) ? type + "_" + id : null; //$NON-NLS-1$
	}

	/**
	 * Looks up the entry of the object as last modified then; the entries of its other times are
	 * dropped.
	 * @return true when the cache holds the object's model of that time.
	 */
	public boolean isObjectInCache(MIRDate lastModification) throws MIRException {
		if (cache == null || key == null) {
			return false;
		}
		entry = cache.getXmiFile(key, lastModification);
		return entry.isWritten();
	}

	/**
	 * Makes the cached model the content's model (its file is copied to the content's file).
	 */
	public void restoreFromCache(MIRContent content) throws MIRException {
		if (entry == null || !entry.isWritten()) {
			throw new MIRException("No cached model for " + key); //$NON-NLS-1$
		}
		manager.copyModel(content, entry.getFile());
	}

	/**
	 * Makes saveModelToCache replace the entry found by isObjectInCache (the restored model was
	 * changed).
	 */
	public void setOwerwriteMode() {
		overwrite = true;
	}

	/**
	 * Saves the content's model to its file, and that file to the cache unless the cache already
	 * holds it (see setOwerwriteMode).
	 * @param lastModification the time to keep the model under, null for the time it was looked up
	 *            with.
	 */
	public void saveModelToCache(MIRContent content, MIRDate lastModification) throws MIRException {
		manager.saveModel(content);
		if (cache == null || key == null) {
			return;
		}
		if (lastModification != null) {
			entry = cache.getXmiFile(key, lastModification);
		}
		if (entry == null || entry.isWritten() && !overwrite) {
			return;
		}
		File target = new File(entry.getFile().getPath() + (entry.isWritten() ? ".part" : "")); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			if (!FileUtil.copy(manager.getFile(content), target)) {
				throw new IOException("Cannot copy " + manager.getFile(content) + " to " + target); //$NON-NLS-1$ //$NON-NLS-2$
			}
			entry.setWritten();
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
	}

	/**
	 * @return the name of the cache file of the object, the key when it was not looked up.
	 */
	public String getCachedFileName() {
		return (entry != null) ? key + "/" + entry.getFile().getName() : key; //$NON-NLS-1$
	}

	/**
	 * @return the folder of the cache's models, where an import may keep files of its own beside
	 *         them; null without a cache or before the object was looked up.
	 */
	public File getCacheDir() {
		return (entry != null) ? entry.getFile().getParentFile().getParentFile() : null;
	}

	/**
	 * Removes the work file of an entry that was not completely written.
	 */
	@Override
	public void close() {
		if (entry != null && !entry.isWritten()) {
			FileUtil.delete(entry.getFile());
		}
		entry = null;
	}
}
