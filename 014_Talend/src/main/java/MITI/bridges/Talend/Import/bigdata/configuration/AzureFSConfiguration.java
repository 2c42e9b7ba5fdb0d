package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

/**
 * The Azure storage (Blob or Data Lake Storage) of a big data job, set by its tAzureFSConfiguration component.
 */
public class AzureFSConfiguration extends Configuration {

	public AzureFSConfiguration(INodeType node, ContextProcessor contextProcessor) {
		super(node, contextProcessor);
	}

	@Override
	public String getSystemType() {
		return "AZURE STORAGE"; //$NON-NLS-1$
	}

	/**
	 * @return the storage account name (setting ACCOUNT_NAME), context variables resolved; "" when unset.
	 */
	@Override
	public String getServerName() {
		INodeParameter parameter = node.getParameter("ACCOUNT_NAME"); //$NON-NLS-1$
		return contextProcessor.parseContextEntries(node, parameter == null ? null : parameter.getValue());
	}
}
