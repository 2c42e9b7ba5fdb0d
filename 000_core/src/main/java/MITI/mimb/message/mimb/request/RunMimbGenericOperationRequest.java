package MITI.mimb.message.mimb.request;

import MITI.bridges.javabridgeinterface.DataQualityOptions;
import MITI.bridges.javabridgeinterface.MimbGenericKeyValueOptions;
import MITI.bridges.javabridgeinterface.MimbGenericOperationOptions;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Runs an import bridge for a generic operation (data profiling, say) rather than for a model.
 * Written as the executable's own generic operation request is:
 * &lt;RunMimbGenericOperationRequest&gt;&lt;Import ../&gt;
 *   &lt;GenericOperation path="output folder" name="operation"&gt;&lt;Option name="key"&gt;value&lt;/Option&gt;&lt;/GenericOperation&gt;
 * &lt;/RunMimbGenericOperationRequest&gt;
 */
public class RunMimbGenericOperationRequest extends StartMimbRequest {

	private static final String GENERIC_OPERATION = "GenericOperation"; //$NON-NLS-1$
	private static final String PATH = "path"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$

	private BridgeConfig importBridge;
	private MimbGenericOperationOptions options;

	/**
	 * @return the import bridge, or null.
	 */
	public BridgeConfig getImportBridge() {
		return importBridge;
	}

	/**
	 * @return the operation, its output folder and its options, or null.
	 */
	public MimbGenericOperationOptions getOptions() {
		return options;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		if (importBridge != null) {
			importBridge.write(root);
		}
		if (options != null) {
			Element element = XmlUtil.appendNewElement(root, null, GENERIC_OPERATION);
			element.setAttribute(PATH, options.getOutputDir().getAbsolutePath());
			element.setAttribute(NAME, options.getName());
			XmlUtil.addGenericOperationOptions(element, options.getOptions());
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		importBridge = BridgeConfig.read(root, false);
		Element element = XmlUtil.getFirstElement(root, GENERIC_OPERATION);
		if (element != null) {
			// The default operation has its own options class; any other is a set of keys and values.
			String name = element.getAttribute(NAME);
			options = new DataQualityOptions();
			if (!options.getName().equals(name)) {
				options = new MimbGenericKeyValueOptions(name);
			}
			options.setOutputPath(element.getAttribute(PATH));
			options.valueOf(XmlUtil.getGenericOperationOptions(element));
		}
	}
}
