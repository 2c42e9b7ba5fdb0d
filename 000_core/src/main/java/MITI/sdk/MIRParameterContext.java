package MITI.sdk;

import java.util.SortedSet;

/**
 * A context of parameter values read from a parameter file (a section such as a workflow or a
 * mapping): it holds the parameter definitions set in it and child contexts. It belongs to a DI
 * model or to a parent context.
 */
public abstract class MIRParameterContext extends MIRElement {

	MIRDiModel diModel;
	MIRParameterContext parentParameterContext;
	final SortedSet<MIRParameterContext> childParameterContexts = newSet();
	final SortedSet<MIRParameterDefinition> parameterDefinitions = newSet();

	@Override
	public MIRObject getParent() {
		return diModel != null ? diModel : parentParameterContext;
	}

	boolean hasOwner() {
		return getParent() != null;
	}

	/**
	 * @return the first child context of that name ("" for an any-context), or null.
	 */
	public MIRParameterContext getChildParameterContext(String name) {
		return MIRObjectCollections.find(childParameterContexts, name);
	}

	/**
	 * @return false, changing nothing, when the context already has an owner or is this one.
	 */
	public boolean addChildParameterContext(MIRParameterContext value) {
		if (value == null || value == this || value.hasOwner())
			return false;
		value.parentParameterContext = this;
		childParameterContexts.add(value);
		return true;
	}

	/**
	 * @return the first parameter definition of that name set in the context, or null.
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
		value.parameterContext = this;
		parameterDefinitions.add(value);
		return true;
	}
}
