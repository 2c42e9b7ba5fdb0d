package MITI.bridges.MicrosoftSqlServerRs.Import;

import java.io.File;

/**
 * The settings of the report definition import, shared by the process (one import runs at a
 * time): the definition file to read next and its model name, the working directory, the index of
 * the loaded catalog items (the connections definition file), and how shared data sets are read.
 */
public class Environment {

	private static Environment environment;

	private boolean xmlSkipInvalidChars;
	private boolean externalProcessOfSharedDataSetModel;
	private boolean sharedDataSetProcessing;
	private String modelName;
	private File directory;
	private File modelFile;
	private File connection;

	private Environment() {
	}

	public static synchronized Environment getInstance() {
		if (environment == null)
			environment = new Environment();
		return environment;
	}

	/**
	 * @param value the XML_SKIP_INVALID_CHARS setting: null or "false" keeps characters that XML
	 *        does not allow, which then fail the parse; any other value drops them.
	 */
	public void setXmlSkipInvalidChars(String value) {
		xmlSkipInvalidChars = value != null && !value.trim().equalsIgnoreCase("false"); //$NON-NLS-1$
	}

	public boolean isXmlSkipInvalidChars() {
		return xmlSkipInvalidChars;
	}

	/**
	 * @param externalProcess true when the shared data sets are imported as models of their own, a
	 *        report then connects to them; false when a report's model takes in the query of each
	 *        shared data set it uses.
	 */
	public void setExternalProcessOfSharedDataSetModel(boolean externalProcess) {
		externalProcessOfSharedDataSetModel = externalProcess;
	}

	public boolean isExternalProcessOfSharedDataSetModel() {
		return externalProcessOfSharedDataSetModel;
	}

	/**
	 * @param sharedDataSetProcessing true when the model file is a shared data set (RSD), false
	 *        for a report (RDL).
	 */
	public void setSharedDataSetProcessing(boolean sharedDataSetProcessing) {
		this.sharedDataSetProcessing = sharedDataSetProcessing;
	}

	public boolean isSharedDataSetProcessing() {
		return sharedDataSetProcessing;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public File getDirectory() {
		return directory;
	}

	public void setDirectory(File directory) {
		this.directory = directory;
	}

	public File getModelFile() {
		return modelFile;
	}

	public void setModelFile(File modelFile) {
		this.modelFile = modelFile;
	}

	/**
	 * @return the connections definition file (see ReportServerDataSources).
	 */
	public File getConnection() {
		return connection;
	}

	public void setConnection(File connection) {
		this.connection = connection;
	}
}
