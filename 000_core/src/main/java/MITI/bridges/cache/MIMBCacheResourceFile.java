package MITI.bridges.cache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One file of a bridge's cache (a native file or a saved model). Until it is marked written, the
 * bridge writes it under a work name beside it (&lt;file&gt;.part), so a run that stops half way
 * leaves no entry that a later run would take as complete. setWritten puts the work file in place.
 */
public class MIMBCacheResourceFile {

	private final File file;
	private final File workFile;

	/**
	 * @param file the place of the entry in the cache.
	 */
	public MIMBCacheResourceFile(File file) {
		this.file = file;
		this.workFile = new File(file.getPath() + ".part"); //$NON-NLS-1$
	}

	/**
	 * @return true when the entry was written, by this run or an earlier one.
	 */
	public boolean isWritten() {
		return file.isFile();
	}

	/**
	 * @return the entry's file once it is written; before that, the file to write it to.
	 */
	public File getFile() {
		return isWritten() ? file : workFile;
	}

	/**
	 * Marks the entry written: the work file becomes the entry's file.
	 * @return the entry's file.
	 * @throws IOException when there is no work file or it cannot be moved.
	 */
	public File setWritten() throws IOException {
		if (workFile.isFile())
			Files.move(workFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		else if (!file.isFile())
			throw new IOException("The cache file " + workFile + " was not written."); //$NON-NLS-1$ //$NON-NLS-2$
		return file;
	}
}
