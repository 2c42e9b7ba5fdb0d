package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * The files in which a bridge keeps the responses of the services it calls: in the -backup
 * folder of the run, so that the run can be reproduced; read back from the -restore folder
 * instead of calling the services; or, with neither, in a temporary folder. A response is kept
 * in &lt;id&gt;&lt;extension&gt;, and the folder's index.csv tells which service each file
 * answers.
 */
public class BackupStorage {

	private static final String INDEX = "index.csv"; //$NON-NLS-1$

	private File dir;
	/** Whether the folder is a temporary one, made for want of a backup folder. */
	private boolean temporary;
	private final boolean restore;
	private final MIRLogger logger;
	private final Map<String, String> index = new TreeMap<>();

	/**
	 * @param dir the backup or restore folder, null for a temporary folder.
	 * @param restore whether the folder holds the responses of an earlier run.
	 */
	public BackupStorage(File dir, boolean restore, MIRLogger logger) {
		this.dir = dir;
		this.restore = restore;
		this.logger = logger;
	}

	/**
	 * @param service the service whose response the file keeps (e.g. "/api/v2.0/CatalogItems").
	 * @param customId what identifies the response (the item id).
	 * @param extension the extension of the file, with its dot.
	 * @return the file of the response; on restore, a missing file is logged.
	 */
	public File getFile(String service, String customId, String extension) throws MIRException {
		if (dir == null) {
			dir = MIRBridgeLib.makeTempDir("BackupStorage"); //$NON-NLS-1$
			temporary = true;
		}
		String name = (customId != null ? customId : "").replaceAll("[^A-Za-z0-9._-]", "_") + extension; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		File file = new File(dir, name);
		index.put(name, service);
		if (restore && !file.isFile())
			BLIB.WRN_FILE_NOT_FOUND.log(logger, file.getPath());
		return file;
	}

	/**
	 * Writes the index of the files asked for in this run to the backup folder (not on restore,
	 * nor into a temporary folder). A failure is logged.
	 */
	public void writeIndex() {
		if (restore || temporary || dir == null || index.isEmpty())
			return;
		StringBuilder sb = new StringBuilder("File,Service\n"); //$NON-NLS-1$
		for (Map.Entry<String, String> e : index.entrySet())
			sb.append(e.getKey()).append(',').append(e.getValue()).append('\n');
		try {
			FileUtil.writeContent(new File(dir, INDEX), sb.toString(), StandardCharsets.UTF_8);
		} catch (UncheckedIOException e) {
			BLIB.ERR_FILE_NOT_WRITABLE.log(logger, new File(dir, INDEX).getPath());
		}
	}
}
