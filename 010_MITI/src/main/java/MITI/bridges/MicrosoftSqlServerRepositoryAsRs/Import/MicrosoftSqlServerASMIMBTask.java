/*
 * Describes a conversion job that runs the import bridge named by bridgeId on one input file and
 * writes the result as MetaIntegrationXml to destFile. When file is null, no File import option is
 * added.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;

public class MicrosoftSqlServerASMIMBTask extends MIMBTask
{
	private String	file;
	private String	destFile;
	private String bridgeId;

	public MicrosoftSqlServerASMIMBTask(String bridgeId, String file, String destFile)
	{
		super(null);

		this.file 		= file;
		this.destFile 	= destFile;
		this.bridgeId 	= bridgeId;
	}

	@Override
	public void prepareParameters() throws MIRException
	{
		setImportBridge(this.bridgeId);
		if (file != null) addImportOption("File", file);

		setExportBridge("MetaIntegrationXml");
		addExportOption("File", destFile);
	}
}
