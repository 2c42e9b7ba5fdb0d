package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImport;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSource;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PowerBIReport;
import MITI.bridges.MicrosoftSqlServerAs.Import.ConnectionStringParser;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Imports a Power BI report of the report server into the model of its content. The report's
 * file (.pbix), from the cache or downloaded, is imported by the Power BI file import; when it
 * cannot be had (too large to download, or not readable), the model holds what the server tells
 * of the report: a store connection per data source of the report, named after its server and
 * database.
 */
public class PowerBIReportImport
{
	private final MIRLogger logger;
	private final RestClient restClient;
	private final MIMBCache cache;

	public PowerBIReportImport(MIRLogger logger, RestClient restClient, MIMBCache cache)
	{
		this.logger = logger;
		this.restClient = restClient;
		this.cache = cache;
	}

	/**
	 * @return the model of the report, added to the content.
	 */
	public MIRModel importPowerBiReport(MIRStoreContent content, PowerBIReport report) throws MIRException
	{
		MBI_PWBI.IMPORTING_REPORT.log(logger, report.getName(), report.getPath());
		MIMBCacheResourceFile cacheFile = cache.getNativeFile(report.getId(), Util.convertDate(report.getModifiedDate()), RestClient.FILE_EXTENSION_POWERBIREPORT);
		File file = cacheFile.isWritten() ? cacheFile.getFile() : restClient.getPowerBIReportContent(report);
		MIRStoreModel model = null;
		if (RestClient.isAvailable(file))
		{
			BridgeOptions options = new BridgeOptions();
			options.addOption(MBI_PWBI.BP_FILE, file.getPath());
			options.addOption(MBI_PWBI.BP_MISCELLANEOUS, "-model.name \"" + report.getName().replace("\"", "") + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try
			{
				model = new MIRMicrosoftPowerBIFileImport().run(options);
			}
			catch (MIRException e)
			{
				MBI_PWBI.EXCEPTION.log(logger, e.getMessage());
			}
		}
		if (model == null)
		{
			model = new MIRStoreModel();
			model.setName(report.getName());
			model.setStoreType((byte) 4);
		}
		for (DataSource dataSource : restClient.getPowerBIReportDataSources(report))
		{
			addConnection(model, dataSource);
		}
		content.addModel(model);
		return model;
	}

	/**
	 * Adds the connection of a data source of the report, named after its server and database,
	 * unless the model has one of that name (read from the report's file).
	 */
	private void addConnection(MIRStoreModel model, DataSource dataSource)
	{
		String connectionString = dataSource.getConnectionString();
		if (connectionString == null || connectionString.isEmpty())
		{
			return;
		}
		ConnectionStringParser parser = new ConnectionStringParser(connectionString);
		String server = (parser.get("Data Source") != null) ? parser.get("Data Source") : parser.get("Server"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String database = (parser.get("Initial Catalog") != null) ? parser.get("Initial Catalog") : parser.get("Database"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String name = MITI.bridges.MicrosoftSqlServerAs.Import.Util.getConnectionName(server, database);
		if (name.isEmpty())
		{
			name = dataSource.getName();
		}
		MIRStoreConnection connection = MITI.bridges.MicrosoftSqlServerAs.Import.Util.getConnection(model, name);
		if (connection.getConnection().isEmpty())
		{
			connection.setConnection(connectionString);
			connection.setStoreType((byte) 0);
			if (dataSource.getDataSourceType() != null)
			{
				connection.setNativeType(dataSource.getDataSourceType());
			}
		}
	}
}
