package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A data integration model: the lineage of a job or an operation. Besides what any model owns, it
 * owns classifier maps, transformations, summary maps, and the parameter contexts and parameter
 * definitions read from parameter files. Its store connections may be marked as sources and as
 * destinations of the mapping.
 */
public class MIRDiModel extends MIRModel {

	final SortedSet<MIRClassifierMap> classifierMaps = newSet();
	final SortedSet<MIRTransformation> transformations = newSet();
	final SortedSet<MIRSummaryMap> summaryMaps = newSet();
	final SortedSet<MIRParameterContext> parameterContexts = newSet();
	final SortedSet<MIRParameterDefinition> parameterDefinitions = newSet();
	final SortedSet<MIRStoreConnection> sourceStoreConnections = newSet();
	final SortedSet<MIRStoreConnection> destinationStoreConnections = newSet();

	@Override
	public short getElementType() {
		return 258;
	}

	/**
	 * @return false, changing nothing, when the map already has an owner.
	 */
	public boolean addClassifierMap(MIRClassifierMap value) {
		if (value == null || value.hasOwner())
			return false;
		value.diModel = this;
		classifierMaps.add(value);
		return true;
	}

	public SortedSet<MIRTransformation> getTransformations() {
		return Collections.unmodifiableSortedSet(transformations);
	}

	/**
	 * @return false, changing nothing, when the transformation already belongs to a model.
	 */
	public boolean addTransformation(MIRTransformation value) {
		if (value == null || value.diModel != null)
			return false;
		value.diModel = this;
		transformations.add(value);
		return true;
	}

	/**
	 * @return false, changing nothing, when the summary map already belongs to a model.
	 */
	public boolean addSummaryMap(MIRSummaryMap value) {
		if (value == null || value.diModel != null)
			return false;
		value.diModel = this;
		summaryMaps.add(value);
		return true;
	}

	/**
	 * @return the first top-level parameter context of that name ("" for an any-context), or
	 *         null.
	 */
	public MIRParameterContext getParameterContext(String name) {
		return MIRObjectCollections.find(parameterContexts, name);
	}

	/**
	 * @return false, changing nothing, when the context already has an owner.
	 */
	public boolean addParameterContext(MIRParameterContext value) {
		if (value == null || value.hasOwner())
			return false;
		value.diModel = this;
		parameterContexts.add(value);
		return true;
	}

	/**
	 * @return the first parameter definition of that name set on the model itself, or null.
	 */
	public MIRParameterDefinition getParameterDefinition(String name) {
		return MIRObjectCollections.find(parameterDefinitions, name);
	}

	/**
	 * @return false, changing nothing, when the definition already has an owner.
	 */
	public boolean addParameterDefinition(MIRParameterDefinition value) {
		if (value == null || value.hasOwner())
			return false;
		value.diModel = this;
		parameterDefinitions.add(value);
		return true;
	}

	/**
	 * Marks one of the model's store connections as a source of the mapping.
	 *
	 * @return false, changing nothing, when the connection is already the source of a model.
	 */
	public boolean addSourceStoreConnection(MIRStoreConnection value) {
		if (value == null || value.sourceOfMappingModel != null)
			return false;
		value.sourceOfMappingModel = this;
		sourceStoreConnections.add(value);
		return true;
	}

	/**
	 * Marks one of the model's store connections as a destination of the mapping.
	 *
	 * @return false, changing nothing, when the connection is already the destination of a model.
	 */
	public boolean addDestinationStoreConnection(MIRStoreConnection value) {
		if (value == null || value.destinationOfMappingModel != null)
			return false;
		value.destinationOfMappingModel = this;
		destinationStoreConnections.add(value);
		return true;
	}
}
