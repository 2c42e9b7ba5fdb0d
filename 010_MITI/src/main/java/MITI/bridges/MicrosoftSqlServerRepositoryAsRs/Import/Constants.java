/*
 * Holds string constants shared by the import: item types as the report server names them, the
 * native type labels used for stored content, and the names of temporary directories.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

public class Constants
{
	public static final String SERVER_TYPE_FOLDER = "Folder";
	public static final String SERVER_TYPE_REPORT = "Report";
	public static final String SERVER_TYPE_LINKEDREPORT = "LinkedReport";
	public static final String SERVER_TYPE_DATASET = "DataSet";
	public static final String SERVER_TYPE_SOURCE = "DataSource";

	public static final String NATIVE_TYPE_FOLDER = "Folder";
	public static final String NATIVE_TYPE_STORE_CONTENT_REPORT = "Report";
	public static final String NATIVE_TYPE_STORE_CONTENT_DATASET = "Shared DataSet";
	public static final String NATIVE_TYPE_STORE_CONTENTE_SOURCE = "Connection";
	public static final String NATIVE_TYPE_BROWSE_SOURCE = "BrowseSource";

	public static final String AS_TEMP_FILE_PREFIX = "__$$";

	/**
	 * Both directory names start with AS_TEMP_FILE_PREFIX. Environment.makeAsTempDirXmi passes
	 * AS_DIR_XMI to MIRBridgeLib.makeTempDir as the directory name.
	 */
	public static final String AS_DIR_XMI = AS_TEMP_FILE_PREFIX + "MicrosoftSSAS_Xmi";

	public static final String AS_DIR_INITIAL = AS_TEMP_FILE_PREFIX + "MicrosoftSSAS_Initial";

	public static final String CONNECTIONS = "connections_definition";

}
