package MITI.EtlBridgeLib;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.util.ObjectCollector;

/**
 * Gives the lineage through hierarchical (XML) data its paths: a feature map between a column of
 * a document and a column read from it, or written into it, by one transformation gets the paths
 * (XPaths) of the values within the document as its operation, when it has none. Which pairs have
 * a path, and what it is, the tool's getXPath says.
 */
public class HierarchicalMetadataProcessor {

	protected final DesignTreeProcessor dtProcessor;

	public HierarchicalMetadataProcessor(DesignTreeProcessor a_dtProcessor) {
		dtProcessor = a_dtProcessor;
	}

	/**
	 * Sets the paths of the feature maps of the model, those of several sources joined by ", ". A
	 * pair is asked both ways round, the destination as target first.
	 */
	public void process(MIRDiModel a_model) {
		for (Object o : new ObjectCollector(new short[] { 78 }).collect(a_model)) {
			MIRFeatureMap map = (MIRFeatureMap) o;
			MIRFeature destination = map.getDestinationFeature();
			if (destination == null || !map.getOperation().isEmpty())
				continue;
			StringBuilder paths = new StringBuilder();
			for (MIRFeature source : map.getSourceFeatures()) {
				String xpath = getXPath(destination, source);
				if (xpath.isEmpty())
					xpath = getXPath(source, destination);
				if (!xpath.isEmpty())
					paths.append(paths.length() > 0 ? ", " : "").append(xpath); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (paths.length() > 0) {
				map.setOperation(paths.toString());
				BLIB.DBG_DEBUG.log(dtProcessor.logger, "XPath of " + destination.getName() + ": " + paths); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * @return the classifier holding the feature, or null.
	 */
	protected MIRClassifier retrieveClassifier(MIRFeature a_feature) {
		return a_feature.getClassifier();
	}

	/**
	 * @return the transformation that the feature's data set flows into or out of, or null.
	 */
	protected MIRTransformation retrieveTransformation(MIRFeature a_feature) {
		MIRClassifier classifier = retrieveClassifier(a_feature);
		MIRObject owner = classifier != null ? classifier.getParent() : null;
		return owner instanceof MIRTransformation ? (MIRTransformation) owner : null;
	}

	/**
	 * @return the path of the source's value within the target's document, "" when the pair has
	 *         none (the default: no tool data is hierarchical).
	 */
	protected String getXPath(MIRFeature a_target, MIRFeature a_source) {
		return ""; //$NON-NLS-1$
	}
}
