package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.CatalogItem;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PaginatedReport;
import MITI.bridges.MicrosoftSqlServerRs.Import.Environment;
import MITI.bridges.MicrosoftSqlServerRs.Import.MicrosoftSqlServerRsImport;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Imports a paginated report (its RDL definition) of the report server into a model file of the
 * cache, through the report definition import. The arguments are those of that import's
 * Miscellaneous option: -model.name "&lt;name&gt;" -connections "&lt;index of the server's data
 * sources, data sets and reports&gt;".
 */
public class PaginatedReportTask implements Callable<Boolean>
{
	private final PaginatedReport report;
	private final File definition;
	private final MIMBCacheResourceFile modelFile;
	private final String arguments;

	public PaginatedReportTask(PaginatedReport report, File definition, MIMBCacheResourceFile modelFile, String arguments)
	{
		this.report = report;
		this.definition = definition;
		this.modelFile = modelFile;
		this.arguments = arguments;
	}

	/**
	 * @return true when the model file is written; false when the definition could not be
	 *         imported (reported).
	 */
	@Override
	public Boolean call() throws MIRException
	{
		MBI_PWBI.IMPORTING_PAGINATED_REPORT.log(report.getName(), report.getPath());
		if (importDefinition(report, definition, modelFile, arguments, false))
		{
			return true;
		}
		MBI_PWBI.ERROR_IMPORTING_PAGINATED_REPORT.log(report.getName(), report.getPath());
		return false;
	}

	/**
	 * Imports a report (RDL) or shared data set (RSD) definition and writes its model to the
	 * cache file; an import error is logged.
	 *
	 * @return whether the model file was written.
	 * @throws MIRException when the model file cannot be written.
	 */
	static boolean importDefinition(CatalogItem item, File definition, MIMBCacheResourceFile modelFile, String arguments,
			boolean sharedDataSet) throws MIRException
	{
		MiscParams params = MiscParams.parse(arguments);
		Environment environment = Environment.getInstance();
		environment.setModelFile(definition);
		environment.setModelName(params.getValue("-model.name")); //$NON-NLS-1$
		String connections = params.getValue("-connections"); //$NON-NLS-1$
		environment.setConnection(connections != null ? new File(connections) : null);
		environment.setDirectory(definition.getParentFile());
		environment.setSharedDataSetProcessing(sharedDataSet);
		// the shared data sets are models of their own, which the reports connect to
		environment.setExternalProcessOfSharedDataSetModel(true);
		MIRStoreModel model;
		try
		{
			MicrosoftSqlServerRsImport rsImport = new MicrosoftSqlServerRsImport();
			rsImport.initSharedObjectsManagers(null);
			model = rsImport.processModel(definition);
			rsImport.clearChashedModelResources();
		}
		catch (MIRException e)
		{
			MBI_PWBI.EXCEPTION.log(MIRLogger.getLogger(), e.getMessage());
			return false;
		}
		model.setNativeId(item.getId());
		MIRMIXExport.save(model, modelFile.getFile());
		try
		{
			modelFile.setWritten();
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		return true;
	}
}
