/*
 * Merges an older store connection's model objects into a newer store connection.
 * mergeStoreConnections walks the old connection's namespaces and packages, and
 * mergeConnectionDataPackage walks their elements. mergeNamespaceElement then either calls
 * mergeClassifier or recurses back into mergeConnectionDataPackage. At every level, an old object
 * with no match by name (or, for features, by position) is re-parented under the new owner. A
 * matched object instead has its classifier maps, feature maps and types rewired from the old
 * object to the new one. Each loop iterates over a LinkedList copy, because moving or rewiring an
 * object changes the live collection being walked.
 */
package MITI.bridges.bridgelib;

import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreType;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

public class MIRStoreConnectionSummarizer {

    /**
     * Returns false and does nothing when either argument is null or both are the same object. It
     * also returns false, after logging an error, when the store types differ; otherwise it
     * returns true after the merge.
     */
    public static boolean mergeStoreConnections(MIRStoreConnection oldItem, MIRStoreConnection newItem, CollationMode collationMode) {
    	if ( oldItem == null || newItem == null || oldItem == newItem )
    		return false;
    	if ( newItem.getStoreType() != oldItem.getStoreType() ) {
    		BLIB.ERR_MERGE_CONNECTION_STORE_TYPE.log(oldItem.getName(), MIRStoreType.toString(oldItem.getStoreType()), newItem.getName(), MIRStoreType.toString(newItem.getStoreType()));
    		return false;
    	}
    	for (MIRConnectionNamespace oldMircn : new LinkedList<>(oldItem.getConnectionNamespaces())) {
    		// Namespaces are matched by physical name, while packages are matched by plain name.
    		// An unmatched one is moved whole onto the new connection.
    		MIRConnectionNamespace newMircn = newItem.getConnectionNamespace(MIRBridgeLib.getPhysicalName(oldMircn));
    		if ( newMircn == null ) {
    			oldMircn.removeStoreConnection();
    			oldMircn.addStoreConnection(newItem);
    		} else
    			mergeConnectionDataPackage(oldMircn, newMircn, collationMode);
    	}
    	for (MIRConnectionPackage oldMircp : new LinkedList<>(oldItem.getConnectionPackages())) {
    		MIRConnectionPackage newMircp = newItem.getConnectionPackage(oldMircp.getName());
    		if ( newMircp == null ) {
    			oldMircp.removeStoreConnection();
    			oldMircp.addStoreConnection(newItem);
    		} else
    			mergeConnectionDataPackage(oldMircp, newMircp, collationMode);
    	}
    	return true;
    }

	/**
	 * Among direct namespace elements, only classifiers and stored procedures are matched; other
	 * element kinds stay where they are.
	 */
	public static void mergeConnectionDataPackage(MIRConnectionDataPackage oldItem, MIRConnectionDataPackage newItem, CollationMode collationMode) {
		for (MIRNamespaceElement oldMNE : new LinkedList<>(oldItem.getNamespaceElements())) {
			if ( oldMNE instanceof MIRClassifier || oldMNE instanceof MIRStoredProcedure) {
				// The lookup uses the element's physical name, the case-sensitivity flag from
				// isCasesensitive and the collation mode.
				MIRNamespaceElement newMNE = (MIRNamespaceElement)MIRExpressionAnalyzerHelper.getItem(MIRBridgeLib.getPhysicalName(oldMNE), isCasesensitive(oldMNE), newItem.getNamespaceElements(), collationMode);
				if ( newMNE == null ) {
					oldMNE.removeNamespace();
					oldMNE.addNamespace(newItem);
				} else
					mergeNamespaceElement(oldMNE, newMNE, collationMode);
			}
		}
		
		// An imported element that does not appear among the new package's same-named imports is
		// dropped from the old package's imports and imported by the new package.
		for (MIRNamespaceElement oldMNE : new LinkedList<>(oldItem.getImportedNamespaceElements())) {
			List<MIRNamespaceElement> mnes = MIRExpressionAnalyzerHelper.getItems(oldMNE.getName(), isCasesensitive(oldMNE), newItem.getImportedNamespaceElements(), collationMode);
			if ( mnes == null || !mnes.contains(oldMNE) ) { 
				oldMNE.removeImportedByPackage(oldItem);
				oldMNE.addImportedByPackage(newItem);
			}
		}

		// Classifiers linked to the old package follow the same rule and are re-linked to the new
		// package unless already found there.
		for (MIRClassifier oldClassifier : new LinkedList<>(oldItem.getClassifiers())) {
			List<MIRClassifier> classifiers = MIRExpressionAnalyzerHelper.getItems(oldClassifier.getName(), isCasesensitive(oldClassifier), newItem.getClassifiers(), collationMode);
			if ( classifiers == null || !classifiers.contains(oldClassifier) ) { 
				oldClassifier.removeConnectionDataPackage();
				oldClassifier.addConnectionDataPackage(newItem);
			}
		}
	}

	/**
	 * When the element types differ, a warning is logged and both items are left unchanged.
	 */
	public static void mergeNamespaceElement(MIRNamespaceElement oldItem, MIRNamespaceElement newItem, CollationMode collationMode) {
		if ( newItem.getElementType() != oldItem.getElementType() ) {
			BLIB.WRN_MERGE_NMELEMENTS_TYPE_CONFLICT.log(oldItem.getName(), MIRElementType.getName(oldItem.getElementType()), newItem.getName(), MIRElementType.getName(newItem.getElementType()));
			return;
		}
		if ( oldItem instanceof MIRClassifier ) {
			mergeClassifier((MIRClassifier)oldItem, (MIRClassifier)newItem, collationMode);
		} else if ( oldItem instanceof MIRConnectionDataPackage )
			mergeConnectionDataPackage((MIRConnectionDataPackage)oldItem, (MIRConnectionDataPackage)newItem, collationMode);
		else
			BLIB.ERR_MERGE_CONNECTION_STORE_TYPE.log(oldItem.getName(), MIRElementType.getName(oldItem.getElementType()));
	}

	public static void mergeClassifier(MIRClassifier oldItem, MIRClassifier newItem, CollationMode collationMode) {
		// The new classifier keeps option 4096 only if both classifiers agree on it. For example,
		// old unset and new set clears it on the new one.
		if ( oldItem.hasLineageOption(4096) != newItem.hasLineageOption(4096) )
			newItem.unsetLineageOption(4096);
		MIRClassifierMap oldClassifierMap = oldItem.getClassifierMap();
		if ( oldClassifierMap != null ) {
			MIRClassifierMap newClassifierMap = newItem.getClassifierMap();
			// With no map on the new classifier, the old map is moved to it, and the map's
			// destination is retargeted when it pointed at the old classifier.
			if ( newClassifierMap == null ) {
		    	oldClassifierMap.removeClassifier();
		    	oldClassifierMap.addClassifier(newItem);
		    	if ( oldClassifierMap.getDestinationClassifier() == oldItem ) {
		    		oldClassifierMap.removeDestinationClassifier();
		    		oldClassifierMap.addDestinationClassifier(newItem);
		    	}
			} else {
		    	// Operation text is combined: an empty new operation takes the old one, and two
		    	// non-empty operations join as new then old, so "A" and "B" give "A; B".
		    	if ( newClassifierMap.getOperation() == null || newClassifierMap.getOperation().isEmpty() )
		    		newClassifierMap.setOperation(oldClassifierMap.getOperation());
		    	else if ( oldClassifierMap.getOperation() != null && !oldClassifierMap.getOperation().isEmpty() ) {
		    		newClassifierMap.setOperation(newClassifierMap.getOperation() + "; " + oldClassifierMap.getOperation());
		    	}
		    	if ( oldClassifierMap.getDestinationClassifier() == oldItem ) {
		    		oldClassifierMap.removeDestinationClassifier();
		    		if ( newClassifierMap.getDestinationClassifier() != newItem )
		    			newClassifierMap.addDestinationClassifier(newItem);
		    	}		    	
			}
		}
		// Source and control links are multi-valued, so the new classifier is added only if
		// absent, which avoids duplicates.
		for (MIRClassifierMap classifierMap : new LinkedList<>(oldItem.getSourceOfClassifierMaps())) {
			classifierMap.removeSourceClassifier(oldItem);
			if ( !classifierMap.containsSourceClassifier(newItem) )
				classifierMap.addSourceClassifier(newItem);
		}
		for (MIRClassifierMap classifierMap : new LinkedList<>(oldItem.getControlOfClassifierMaps())) {
			classifierMap.removeControlClassifier(oldItem);
			if ( !classifierMap.containsControlClassifier(newItem) )
				classifierMap.addControlClassifier(newItem);
		}
		// Destination is single-valued, so it is simply replaced.
		for (MIRClassifierMap classifierMap : new LinkedList<>(oldItem.getDestinationOfClassifierMaps())) {
			classifierMap.removeDestinationClassifier();
			classifierMap.addDestinationClassifier(newItem);
		}        
		// The old features are copied in position order, because moving a feature changes the old
		// classifier's list.
		List<MIRFeature> oldFeatures = new LinkedList<>(oldItem.getFeatureByPosition());
		// The store type comes from the nearest enclosing store connection, found by walking
		// parents.
		boolean isTypeSelf = getStoreType(newItem) == 2;
		for (MIRFeature oldFeature: oldFeatures) {
			MIRFeature newFeature;
			// Matching is by position when the old feature has option 512, or when the store type
			// is 2 and option 8192 is absent; in every other case it is by physical name.
			if ( oldFeature.hasLineageOption(512) || (isTypeSelf && !oldFeature.hasLineageOption(8192)) ) {
				// match by position; on a name clash give the moved feature a unique physical name
				newFeature = getFeatureByPosition(newItem, oldFeature.getPosition());
				if ( newFeature == null ) {
					String name = MIRBridgeLib.getPhysicalName(oldFeature);
					// Builds a physical name unused in the new classifier: if "COL" is taken, the
					// loop tries "COL/1", then "COL/2", and so on.
					int index = 1;
					while (MIRExpressionAnalyzerHelper.getItem(name, true, newItem.getFeatures(), CollationMode.CaseSensitive) != null) {
						name = MIRBridgeLib.getPhysicalName(oldFeature) + "/" + (index++);
					}
					if ( !name.equals(oldFeature.getName()) )
						oldFeature.setPhysicalName(name);
				}
			} else {
				newFeature = (MIRFeature)MIRExpressionAnalyzerHelper.getItem(MIRBridgeLib.getPhysicalName(oldFeature), oldFeature.hasLineageOption(4096), newItem.getFeatures(), collationMode);
				// The position is reset to 0 when no match was found, or when the position is
				// positive and already taken in the new classifier. For example, position 3 is
				// cleared if the new classifier already has a feature at 3.
				if ( newFeature == null || (oldFeature.getPosition() > 0 && getFeatureByPosition(newItem, oldFeature.getPosition()) != null) )
					oldFeature.setPosition((short)0);
			}
			// An unmatched feature moves to the new classifier and becomes its own newFeature,
			// which makes the later old-to-new rewiring skip it.
			if ( newFeature == null ) {
				oldFeature.removeClassifier();
				oldFeature.addClassifier(newItem);
				newFeature = oldFeature;
			} else {
				MIRType oldType = oldFeature.getType();
				MIRType newType = newFeature.getType();
				// A non-null old type differing from the new type replaces it, and the old
				// feature's type link is dropped.
				if ( oldType != null && oldType != newType ) {
    				oldFeature.removeType();
    				newFeature.removeType();
    				newFeature.addType(oldType);
				}
			}
			// Destination feature maps are pointed at the new feature. They are moved to the new
			// classifier's destination classifier map when their map targets another classifier.
			for (MIRFeatureMap oldFeatureMap : new LinkedList<>(oldFeature.getDestinationOfFeatureMaps())) {
				if ( oldFeature != newFeature ) {
					oldFeatureMap.removeDestinationFeature();
					oldFeatureMap.addDestinationFeature(newFeature);
				}
				if ( oldFeatureMap.getClassifierMap().getDestinationClassifier() != newItem ) {
					oldFeatureMap.removeClassifierMap();
					oldFeatureMap.addClassifierMap(newItem.getDestinationOfClassifierMap());
				}
			}
			if ( oldFeature != newFeature ) {
				// iterate over copies, since the old and the new feature maps may be the same object
				for (MIRFeatureMap oldFeatureMap : new LinkedList<>(oldFeature.getSourceOfFeatureMaps())) {
					oldFeatureMap.removeSourceFeature(oldFeature);
					MIRBridgeLib.addSourceFeature(oldFeatureMap, newFeature);
				}
				for (MIRFeatureMap oldFeatureMap : new LinkedList<>(oldFeature.getControlOfFeatureMaps())) {
					oldFeatureMap.removeControlFeature(oldFeature);
					MIRBridgeLib.addControlFeature(oldFeatureMap, newFeature);
				}
			}
		}
		
	}

    /**
     * Returns the first feature whose position equals the argument, or null; position 0 is matched
     * like any other value.
     */
    private static MIRFeature getFeatureByPosition(MIRClassifier mclady, short position) {
		Optional<MIRFeature> optional = mclady.getFeatures().stream().filter((MIRFeature f) -> ( f.getPosition() == position )).findFirst();
		return optional.isPresent() ? optional.get() : null;
	}
	
	/**
	 * Returns 0 when no store connection appears among the ancestors.
	 */
	private static byte getStoreType(MIRObject mobj) {
		while ( mobj != null ) {
			if ( mobj instanceof MIRStoreConnection )
				return ((MIRStoreConnection)mobj).getStoreType();
			mobj = mobj.getParent();
		}
		return 0;
	}

	/**
	 * Reads option 4096 only for classifiers and features; any other object, such as a stored
	 * procedure, is treated as case-insensitive.
	 */
	private static boolean isCasesensitive(MIRObject mobj) {
		if ( mobj instanceof MIRClassifier )
			return ((MIRClassifier)mobj).hasLineageOption(4096);
		else if ( mobj instanceof MIRFeature )
			return ((MIRFeature)mobj).hasLineageOption(4096);
		return false;
	}

	
}
