/*
 * Describes a conversion job that imports from the MicrosoftSqlServerRepositoryAs bridge using the
 * stored connection values and exports the model as MetaIntegrationXml to destFile.
 * prepareParameters is where the job runner gets its bridge names and options.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;

public class MicrosoftSqlServerRepositoryAsMIMBTask extends MIMBTask
{
	private String	host;
	private String	dataBase;
	private String	user;
	private String	secret;
	private String miscellaneous;
	private String	destFile;

	public MicrosoftSqlServerRepositoryAsMIMBTask(String host, String dataBase, String user, String secret, String miscellaneous, String destFile)
	{
		super(null);

		this.host 			= host;
		this.dataBase 		= dataBase;
		this.user 			= user;
		this.secret 		= secret;
		this.miscellaneous 	= miscellaneous;
		this.destFile 		= destFile;
	}

	@Override
	public void prepareParameters() throws MIRException
	{
		// Options are added only for non-null values, so a caller can leave out any of host,
		// database, user, password or miscellaneous. The export File option is added in every
		// case.
		setImportBridge("MicrosoftSqlServerRepositoryAs");
		if (host != null) addImportOption("Host", host);
		if (dataBase != null) addImportOption("Database", dataBase);
		if (user != null) addImportOption("User", user);
		if (secret != null) addImportOption("Password", secret);
		if (miscellaneous != null) addImportOption("Miscellaneous", miscellaneous);

		setExportBridge("MetaIntegrationXml");
		addExportOption("File", destFile);
	}
}
