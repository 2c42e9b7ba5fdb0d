package MITI.bridges.azuredatafactory.Import;

import java.nio.file.Path;

/**
 * The Azure Data Factory import bridge. Only the options of the current import are here: the
 * import itself is not part of this code.
 */
public class MIRADFImportBridge {

	/**
	 * Options of an import.
	 */
	public static class ImportOptions {
		private final Path backupFolder;

		/**
		 * @param backupFolder where the REST responses are saved, null for none.
		 */
		public ImportOptions(Path backupFolder) {
			this.backupFolder = backupFolder;
		}

		public Path getBackupFolder() {
			return backupFolder;
		}
	}

	/** Options of the current import; by default responses are not saved. */
	public static ImportOptions importOptions = new ImportOptions(null);
}
