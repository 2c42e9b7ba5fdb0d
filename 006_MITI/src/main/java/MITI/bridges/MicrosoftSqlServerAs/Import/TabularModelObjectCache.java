package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The objects of a tabular model by name: its tables (dimensions), functions and parameters
 * (prompts), all in the model's design package "Model"; and its tables by id.
 */
public class TabularModelObjectCache
{
	/** The name of the design package of the tabular model. */
	private static final String MODEL_PACKAGE = "Model"; //$NON-NLS-1$

	private final MIRStoreModel model;
	private MIRDesignPackage modelPackage;
	private final Map<String, MIRDimension> tablesById = new HashMap<>();

	public TabularModelObjectCache(MIRStoreModel model)
	{
		this.model = model;
	}

	/**
	 * @return the design package of the tabular model, made when missing.
	 */
	public MIRDesignPackage getModelPackage()
	{
		if (modelPackage == null)
		{
			modelPackage = model.getDesignPackage(MODEL_PACKAGE);
			if (modelPackage == null)
			{
				modelPackage = new MIRDesignPackage();
				modelPackage.setName(MODEL_PACKAGE);
				model.addDesignPackage(modelPackage);
			}
		}
		return modelPackage;
	}

	/**
	 * @return the table of that name, made when missing and create is true, else null.
	 */
	public MIRDimension getTabularModelTable(String name, boolean create)
	{
		return get(MIRDimension.class, MIRDimension::new, name, create);
	}

	/**
	 * @return the table of that id (see setTabularModelTableId), null when none has it.
	 */
	public MIRDimension getTabularModelTableById(String id)
	{
		return tablesById.get(id);
	}

	public void setTabularModelTableId(String id, MIRDimension table)
	{
		tablesById.put(id, table);
	}

	/**
	 * @return the measure of that name of one of the tables, null when none has it.
	 */
	public MIRFeature getTabularModelMeasure(String name)
	{
		for (MIRNamespaceElement element : getModelPackage().getNamespaceElements())
		{
			if (element instanceof MIRDimension && ((MIRDimension) element).getFeature(name) instanceof MIRMeasure)
			{
				return ((MIRDimension) element).getFeature(name);
			}
		}
		return null;
	}

	/**
	 * @return the function (a query that is a function) of that name, made when missing and
	 *         create is true, else null.
	 */
	public MIRStoredProcedure getFunction(String name, boolean create)
	{
		return get(MIRStoredProcedure.class, MIRStoredProcedure::new, name, create);
	}

	/**
	 * @return the parameter of that name, made when missing and create is true, else null.
	 */
	public MIRPrompt getPromptParameter(String name, boolean create)
	{
		return get(MIRPrompt.class, MIRPrompt::new, name, create);
	}

	private <T extends MIRNamespaceElement> T get(Class<T> type, Supplier<T> factory, String name, boolean create)
	{
		for (MIRNamespaceElement element : getModelPackage().getNamespaceElements())
		{
			if (type.isInstance(element) && element.getName().equalsIgnoreCase(name))
			{
				return type.cast(element);
			}
		}
		if (!create)
		{
			return null;
		}
		T element = factory.get();
		element.setName(name);
		getModelPackage().addNamespaceElementUniqueName(element);
		return element;
	}
}
