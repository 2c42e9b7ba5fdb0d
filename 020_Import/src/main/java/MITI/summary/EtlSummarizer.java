package MITI.summary;

import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the lineage summary of a data integration model: for each feature of a connected store
 * that the model writes (the destination of a feature map, in a connection package), the features
 * of connected stores it is computed from, following the feature maps back through the model's
 * own data sets, as summary maps of the model. The feature maps of a map's condition features give
 * control features.
 */
public class EtlSummarizer {

	private final boolean withControl;

	/**
	 * @param cache the models of the run; the summary is built within the one model, so it reads
	 *            none of them.
	 * @param withControl whether the features the conditions read are kept, as control features.
	 */
	public EtlSummarizer(MIRMixCache cache, boolean withControl) {
		this.withControl = withControl;
	}

	/**
	 * Adds a summary map to the model for each store feature it computes.
	 */
	public void buildSummaryLinks(MIRDiModel model) {
		List<MIRFeatureMap> maps = new ArrayList<>();
		// the classifier maps of the model and of its transformations
		for (Object classifierMap : new ObjectCollector(new short[] {1012}).collect(model)) {
			maps.addAll(((MIRClassifierMap) classifierMap).getFeatureMaps());
		}
		Set<MIRFeature> done = new HashSet<>();
		for (MIRFeatureMap map : maps) {
			MIRFeature destination = map.getDestinationFeature();
			if (destination == null || !isStoreFeature(destination) || !done.add(destination)) {
				continue;
			}
			Set<MIRFeature> sources = new LinkedHashSet<>();
			Set<MIRFeature> controls = new LinkedHashSet<>();
			collect(destination, sources, controls, new HashSet<>(), false);
			if (sources.isEmpty() && controls.isEmpty()) {
				continue;
			}
			MIRSummaryMap summary = new MIRSummaryMap();
			summary.setName(destination.getName());
			summary.setOperation(map.getOperation());
			summary.addDestinationFeature(destination);
			sources.forEach(summary::addSourceFeature);
			controls.forEach(summary::addControlFeature);
			model.addSummaryMap(summary);
		}
	}

	/**
	 * Adds the store features the feature is computed from: through each feature map of which it
	 * is the destination, its sources (and, for the conditions, its control features), those of
	 * the model's own data sets being followed further back.
	 */
	private void collect(MIRFeature feature, Set<MIRFeature> sources, Set<MIRFeature> controls, Set<MIRFeature> visited, boolean control) {
		if (!visited.add(feature)) {
			return;
		}
		for (MIRFeatureMap map : feature.getDestinationOfFeatureMaps()) {
			follow(map.getSourceFeatureIterator(), sources, controls, visited, control);
			if (withControl) {
				follow(map.getControlFeatureIterator(), sources, controls, visited, true);
			}
		}
	}

	private void follow(Iterator<MIRFeature> features, Set<MIRFeature> sources, Set<MIRFeature> controls, Set<MIRFeature> visited, boolean control) {
		while (features.hasNext()) {
			MIRFeature source = features.next();
			if (isStoreFeature(source)) {
				(control || isCondition(source) ? controls : sources).add(source);
			} else {
				collect(source, sources, controls, visited, control || isCondition(source));
			}
		}
	}

	private static boolean isCondition(MIRFeature feature) {
		return feature.getElementType() == 84;
	}

	/**
	 * @return true for a feature of a classifier in a package of a store connection.
	 */
	private static boolean isStoreFeature(MIRFeature feature) {
		for (MIRObject o = feature.getParent(); o != null; o = o.getParent()) {
			if (o instanceof MIRConnectionDataPackage) {
				return true;
			}
			if (o instanceof MIRDiModel) {
				return false;
			}
		}
		return false;
	}
}
