package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSet;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Imports a shared data set (its RSD definition) of the report server into a model file of the
 * cache, through the report definition import (see PaginatedReportTask).
 */
public class DataSetTask implements Callable<Boolean>
{
	private final DataSet dataSet;
	private final File definition;
	private final MIMBCacheResourceFile modelFile;
	private final String arguments;

	public DataSetTask(DataSet dataSet, File definition, MIMBCacheResourceFile modelFile, String arguments)
	{
		this.dataSet = dataSet;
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
		MBI_PWBI.IMPORTING_DATASET.log(dataSet.getName(), dataSet.getPath());
		if (PaginatedReportTask.importDefinition(dataSet, definition, modelFile, arguments, true))
		{
			return true;
		}
		MBI_PWBI.ERROR_IMPORTING_DATASET.log(dataSet.getName(), dataSet.getPath());
		return false;
	}
}
