package MITI.bridges.ibm.DataStage.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A pin of a stage: the end of a link on the stage's input or output side, with the link's
 * columns (the Columns collection). It maps to a data set flowing into or out of the stage's
 * transformation, and gives the lineage of its columns:
 * <ul>
 * <li>an input pin's columns come from the columns of the same name of its partner, the output
 * pin at the other end of the link (Partner, "stage|pin");</li>
 * <li>a store stage writes the input columns to the columns of its table, and reads its output
 * columns from its table, by a classifier map holding the stage's SQL statement, if any;</li>
 * <li>a transformer's output columns are computed by their derivations (Derivation), parsed
 * later by the design tree processor; a column without one passes the input column of its
 * name;</li>
 * <li>an XML input stage reads its output columns from the document column (XMLSourceColumn, by
 * default the first input column), each at the path its description holds, and its comment
 * names that column; an XML output stage writes the input columns with a path into its output
 * columns, whose names their comments take;</li>
 * <li>any other stage passes its output columns from the input columns of their name.</li>
 * </ul>
 * A pin whose partner or stage inputs are not mapped yet waits for a later pass.
 */
class cDsPin extends cDsRecord {

	final boolean imvIsInput;
	MIRTransformationDataSet imvDataSet;

	cDsPin(cDsStage imiOwner, cDsImporter.cElement imiElement, boolean imiIsInput) {
		super(imiOwner, imiElement, imiElement.getAttribute("Identifier")); //$NON-NLS-1$
		imvIsInput = imiIsInput;
	}

	@Override
	public boolean compare(MapSearchKey imiMapKey) {
		if (imiMapKey instanceof cSearchKeyByDstClassifier)
			return imvDataSet != null && ((cSearchKeyByDstClassifier) imiMapKey).imvMirClassifier == imvDataSet;
		return super.compare(imiMapKey);
	}

	@Override
	public boolean mapToMir(int imiMapCount) {
		cDsStage stage = (cDsStage) imvOwner;
		if (stage.imvTransformation == null)
			return false;
		cDsImporter importer = getImporter();
		if (imvDataSet == null) {
			imvDataSet = new MIRTransformationDataSet();
			imvDataSet.setName(imvSrcName);
			imvDataSet.setNativeId(imvIdentifier);
			imvDataSet.setDescription(imvSrcDescr);
			for (cDsImporter.cElement column : imvSrcElement.getSubRecords("Columns")) { //$NON-NLS-1$
				MIRAttribute feature = new MIRAttribute();
				feature.setName(column.getProperty("Name")); //$NON-NLS-1$
				feature.setDescription(column.getProperty("Description")); //$NON-NLS-1$
				feature.setOptional(column.getProperty("Nullable").equals("1")); //$NON-NLS-1$ //$NON-NLS-2$
				feature.setPosition((short) (imvDataSet.getFeatureCount() + 1));
				feature.addType(importer.getType(getJob().imvModel, column.getProperty("SqlType"), //$NON-NLS-1$
						cDsImporter.parseInt(column.getProperty("Precision")), cDsImporter.parseInt(column.getProperty("Scale")))); //$NON-NLS-1$ //$NON-NLS-2$
				imvDataSet.addFeatureUniqueName(feature);
			}
			if (imvIsInput)
				stage.imvTransformation.addInputTransformationDataSet(imvDataSet);
			else
				stage.imvTransformation.addOutputTransformationDataSet(imvDataSet);
		}
		return imvIsInput ? mapInput(stage) : mapOutput(stage);
	}

	private boolean mapInput(cDsStage imiStage) {
		String partnerId = getProperty("Partner"); //$NON-NLS-1$
		partnerId = partnerId.substring(partnerId.lastIndexOf('|') + 1);
		cDsPin partner = (cDsPin) getJob().searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(cDsPin.class), new cSearchKeyByIdentifier(partnerId) });
		if (partner != null && partner.imvDataSet == null)
			return false;
		if (partner != null)
			for (MIRFeature feature : imvDataSet.getFeatures()) {
				MIRFeature source = partner.imvDataSet.getFeature(feature.getName());
				if (source != null)
					MIRBridgeLib.addSourceFeature(newFeatureMap(getClassifierMap(imvDataSet, null, false), feature, ""), source); //$NON-NLS-1$
			}
		if (imiStage.isStore()) {
			MIRClassifier table = imiStage.getStoreClassifier(this);
			MIRClassifierMap map = getClassifierMap(table, imiStage.getSql(), true);
			for (MIRFeature feature : imvDataSet.getFeatures())
				MIRBridgeLib.addSourceFeature(newFeatureMap(map, table.getFeature(feature.getName()), ""), feature); //$NON-NLS-1$
		}
		return completed(partner != null);
	}

	private boolean mapOutput(cDsStage imiStage) {
		cDsPin[] inputs = getInputPins(imiStage);
		for (cDsPin input : inputs)
			if (input.imvDataSet == null)
				return false;
		if (imiStage.isStore()) {
			MIRClassifier table = imiStage.getStoreClassifier(this);
			MIRClassifierMap map = getClassifierMap(imvDataSet, imiStage.getSql(), true);
			for (MIRFeature feature : imvDataSet.getFeatures())
				MIRBridgeLib.addSourceFeature(newFeatureMap(map, feature, ""), table.getFeature(feature.getName())); //$NON-NLS-1$
		} else if (imiStage.imvStageType.equals("XMLInputPX") && inputs.length > 0) { //$NON-NLS-1$
			MIRFeature document = inputs[0].imvDataSet.getFeature(imiStage.getProperty("XMLSourceColumn")); //$NON-NLS-1$
			if (document == null && inputs[0].imvDataSet.getFeatureCount() > 0)
				document = inputs[0].imvDataSet.getFeatureByPosition().get(0);
			MIRClassifierMap map = getClassifierMap(imvDataSet, "", true); //$NON-NLS-1$
			for (MIRFeature feature : imvDataSet.getFeatures())
				if (document != null) {
					feature.setComment(document.getName());
					MIRBridgeLib.addSourceFeature(newFeatureMap(map, feature, ""), document); //$NON-NLS-1$
				}
		} else if (imiStage.imvStageType.equals("XMLOutputPX")) { //$NON-NLS-1$
			MIRClassifierMap map = getClassifierMap(imvDataSet, "", true); //$NON-NLS-1$
			for (MIRFeature feature : imvDataSet.getFeatures()) {
				MIRFeatureMap featureMap = newFeatureMap(map, feature, ""); //$NON-NLS-1$
				for (cDsPin input : inputs)
					for (MIRFeature source : input.imvDataSet.getFeatures())
						if (!source.getDescription().isEmpty()) {
							source.setComment((source.getComment().isEmpty() ? "" : source.getComment() + " ") + feature.getName()); //$NON-NLS-1$ //$NON-NLS-2$
							MIRBridgeLib.addSourceFeature(featureMap, source);
						}
			}
		} else {
			MIRClassifierMap map = getClassifierMap(imvDataSet, "", true); //$NON-NLS-1$
			for (cDsImporter.cElement column : imvSrcElement.getSubRecords("Columns")) { //$NON-NLS-1$
				MIRFeature feature = imvDataSet.getFeature(column.getProperty("Name")); //$NON-NLS-1$
				String derivation = imiStage.isTransformer() ? column.getProperty("Derivation").trim() : ""; //$NON-NLS-1$ //$NON-NLS-2$
				MIRFeatureMap featureMap = newFeatureMap(map, feature, derivation);
				if (!derivation.isEmpty())
					continue; // its sources come from the parsed derivation
				for (cDsPin input : inputs) {
					MIRFeature source = input.imvDataSet.getFeature(feature.getName());
					if (source != null) {
						MIRBridgeLib.addSourceFeature(featureMap, source);
						break;
					}
				}
			}
		}
		return completed(true);
	}

	/**
	 * @return the input pins of the stage.
	 */
	private static cDsPin[] getInputPins(cDsStage imiStage) {
		List<cDsPin> inputs = new ArrayList<cDsPin>();
		for (int i = 0; i < imiStage.getChildCount(); i++)
			if (((cDsPin) imiStage.getChild(i)).imvIsInput)
				inputs.add((cDsPin) imiStage.getChild(i));
		return inputs.toArray(new cDsPin[0]);
	}

	/**
	 * @return the classifier map computing the classifier: with inStage, one the stage's
	 *         transformation owns (the stage computes it), else one the classifier owns (a link
	 *         carries it); made when new, with the operation given.
	 */
	private MIRClassifierMap getClassifierMap(MIRClassifier imiDestination, String imiOperation, boolean imiInStage) {
		for (MIRClassifierMap map : imiDestination.getDestinationOfClassifierMaps())
			if ((map.getParent() == ((cDsStage) imvOwner).imvTransformation) == imiInStage)
				return map;
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(imiDestination.getName());
		map.setOperation(imiOperation);
		map.addDestinationClassifier(imiDestination);
		if (imiInStage)
			((cDsStage) imvOwner).imvTransformation.addClassifierMap(map);
		else
			map.addClassifier(imiDestination);
		return map;
	}

	private static MIRFeatureMap newFeatureMap(MIRClassifierMap imiMap, MIRFeature imiDestination, String imiOperation) {
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setName(imiDestination.getName());
		featureMap.setOperation(imiOperation);
		featureMap.addDestinationFeature(imiDestination);
		featureMap.addClassifierMap(imiMap);
		return featureMap;
	}
}
