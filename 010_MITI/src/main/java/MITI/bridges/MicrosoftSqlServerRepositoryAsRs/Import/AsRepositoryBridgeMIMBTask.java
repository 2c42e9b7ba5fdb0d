/*
 * Describes one conversion job for the job runner. It imports from the
 * MicrosoftSqlServerRepositoryAs bridge and writes the result through the MetaIntegrationXml
 * export bridge to destFile. The constructor only stores its arguments, and prepareParameters
 * turns them into bridge options.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;

public class AsRepositoryBridgeMIMBTask extends MIMBTask
{
	private String host;
	private String dataBase;
	private String user;
	private String secret;
	private String miscellaneous;
	private String destFile;

	public AsRepositoryBridgeMIMBTask(String host, String dataBase, String user, String secret, String miscellaneous, String destFile)
	{
		super(null);

		this.host = host;
		this.dataBase = dataBase;
		this.user = user;
		this.secret = secret;
		this.miscellaneous = miscellaneous;
		this.destFile = destFile;
	}

	@Override
	public void prepareParameters() throws MIRException
	{
		setImportBridge("MicrosoftSqlServerRepositoryAs");
		// Each null connection value is skipped, so no option is added for it. destFile, by
		// contrast, is added even when it is null.
		if (host != null) addImportOption("Host", host);
		if (dataBase != null) addImportOption("Database", dataBase);
		if (user != null) addImportOption("User", user);
		if (secret != null) addImportOption("Password", secret);
		if (miscellaneous != null) addImportOption("Miscellaneous", miscellaneous);

		setExportBridge("MetaIntegrationXml");
		addExportOption("File", destFile);
	}
}
