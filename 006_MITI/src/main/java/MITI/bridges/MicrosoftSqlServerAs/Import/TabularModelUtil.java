package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;

/**
 * Helpers building the objects of a tabular model: the tables (dimensions) with their columns,
 * measures, hierarchies and levels, and the folder of the Power Query steps.
 */
public class TabularModelUtil
{
	/** The name of the folder of the Power Query steps. */
	public static final String STEP_FOLDER = "Power Query"; //$NON-NLS-1$

	/**
	 * @return the folder of the Power Query steps of the tables of a package (a design package of
	 *         the package), made when missing; null for a null package.
	 */
	public static MIRNamespace getStepFolder(MIRDataPackage namespace)
	{
		if (namespace == null)
		{
			return null;
		}
		MIRNamespaceElement folder = namespace.getNamespaceElement(STEP_FOLDER);
		if (folder instanceof MIRNamespace)
		{
			return (MIRNamespace) folder;
		}
		MIRDesignPackage steps = new MIRDesignPackage();
		steps.setName(STEP_FOLDER);
		steps.setUserDefined(false);
		namespace.addNamespaceElementUniqueName(steps);
		return steps;
	}

	/**
	 * @return the table of that name of a connection to another model (a live connection), made
	 *         when missing; without package, a table of no package.
	 */
	public static MIRDimension createConnectionDimension(MIRConnectionPackage connectionPackage, String name)
	{
		if (connectionPackage != null && connectionPackage.getClassifier(name) instanceof MIRDimension)
		{
			return (MIRDimension) connectionPackage.getClassifier(name);
		}
		MIRDimension table = new MIRDimension();
		table.setName(name);
		if (connectionPackage != null)
		{
			connectionPackage.addNamespaceElementUniqueName(table);
		}
		return table;
	}

	/**
	 * @return the column (or, with isMeasure, the measure) of that name of a table, made when
	 *         missing.
	 */
	public static MIRFeature createDimensionAttribute(MIRDimension table, String name, boolean isMeasure)
	{
		MIRFeature feature = table.getFeature(name);
		if (feature == null)
		{
			feature = isMeasure ? new MIRMeasure() : new MIRDimensionAttribute();
			feature.setName(name);
			table.addFeature(feature);
			feature.setPosition((short) table.getFeatureCount());
		}
		return feature;
	}

	/**
	 * @return the hierarchy of that name of a table, made when missing.
	 */
	public static MIRHierarchy createDimensionHierarchy(MIRDimension table, String name)
	{
		MIRHierarchy hierarchy = table.getHierarchy(name);
		if (hierarchy == null)
		{
			hierarchy = new MIRHierarchy();
			hierarchy.setName(name);
			table.addHierarchy(hierarchy);
		}
		return hierarchy;
	}

	/**
	 * @return the level of that name of a table, made when missing, placed last in the hierarchy
	 *         when it is not in it yet.
	 */
	public static MIRLevel createDimensionHierarchyLevel(MIRDimension table, MIRHierarchy hierarchy, String name)
	{
		MIRLevel level = null;
		for (MIRLevel l : table.getLevels())
		{
			if (l.getName().equals(name))
			{
				level = l;
			}
		}
		if (level == null)
		{
			level = new MIRLevel();
			level.setName(name);
			table.addLevel(level);
		}
		for (MIRHierarchyLevelAssociation association : hierarchy.getHierarchyLevelAssociations())
		{
			if (association.getLevel() == level)
			{
				return level;
			}
		}
		MIRHierarchyLevelAssociation association = new MIRHierarchyLevelAssociation();
		association.addLevel(level);
		hierarchy.addHierarchyLevelAssociation(association);
		return level;
	}

	/**
	 * @return the attribute of that name of a level, made when missing; the first one is the
	 *         level's default attribute.
	 */
	public static MIRLevelAttribute createDimensionHierarchyLevelAttribute(MIRLevel level, String name)
	{
		MIRFeature feature = level.getFeature(name);
		if (feature instanceof MIRLevelAttribute)
		{
			return (MIRLevelAttribute) feature;
		}
		MIRLevelAttribute attribute = new MIRLevelAttribute();
		attribute.setName(name);
		level.addFeatureUniqueName(attribute);
		attribute.setPosition((short) level.getFeatureCount());
		if (level.getDefaultLevelAttribute() == null)
		{
			level.addDefaultLevelAttribute(attribute);
		}
		return attribute;
	}
}
