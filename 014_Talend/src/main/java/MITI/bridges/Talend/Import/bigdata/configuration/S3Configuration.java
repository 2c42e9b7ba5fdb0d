package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

/**
 * The Amazon S3 storage of a big data job, set by its tS3Configuration component.
 */
public class S3Configuration extends Configuration {

	public S3Configuration(INodeType node, ContextProcessor contextProcessor) {
		super(node, contextProcessor);
	}

	@Override
	public String getSystemType() {
		return "AMAZON S3"; //$NON-NLS-1$
	}

	/**
	 * @return the bucket name (setting BUCKET_NAME), context variables resolved; "" when unset.
	 */
	@Override
	public String getServerName() {
		INodeParameter parameter = node.getParameter("BUCKET_NAME"); //$NON-NLS-1$
		return contextProcessor.parseContextEntries(node, parameter == null ? null : parameter.getValue());
	}
}
