package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

/**
 * The HDFS storage of a big data job, set by its tHDFSConfiguration component.
 */
public class HDFSConfiguration extends Configuration {

	public HDFSConfiguration(INodeType node, ContextProcessor contextProcessor) {
		super(node, contextProcessor);
	}

	@Override
	public String getSystemType() {
		return "HDFS"; //$NON-NLS-1$
	}

	/**
	 * @return the NameNode URI (setting FS_DEFAULT_NAME), context variables resolved; "" when unset.
	 */
	@Override
	public String getServerName() {
		INodeParameter parameter = node.getParameter("FS_DEFAULT_NAME"); //$NON-NLS-1$
		return contextProcessor.parseContextEntries(node, parameter == null ? null : parameter.getValue());
	}
}
