package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

/**
 * The data types of the columns of a tabular model (string, int64, double, decimal, dateTime,
 * boolean, binary...) as types of the model.
 */
public class TabularModelDataTypeMapper
{
	private static final TabularModelDataTypeMapper INSTANCE = new TabularModelDataTypeMapper();
	/** The element type of the derived types. */
	private static final short DERIVED_TYPE = 1046;

	private final MIRDataStoreVersion dataStore = new MIRDataStoreVersion("MICROSOFT SQL SERVER ANALYSIS SERVICES", 13, 0, 0); //$NON-NLS-1$
	private final MIRDataTypeConverter converter = new MIRDataTypeConverter(dataStore, "MIRGENERIC"); //$NON-NLS-1$

	private TabularModelDataTypeMapper()
	{
	}

	public static TabularModelDataTypeMapper get()
	{
		return INSTANCE;
	}

	/**
	 * @return the data store whose types the model's columns have.
	 */
	public MIRDataStoreVersion getTargetDataStore()
	{
		return dataStore;
	}

	/**
	 * @return the type of the model of that tabular data type, added to the model when missing;
	 *         null for an empty data type.
	 */
	public MIRType getType(MIRModel model, String dataType)
	{
		if (dataType == null || dataType.isEmpty())
		{
			return null;
		}
		MIRType type = MIRTypeLib.getType(model, dataType, DERIVED_TYPE);
		if (type == null)
		{
			MIRDerivedType derived = converter.getImportType(dataType, 0, 0, dataType);
			model.addType(derived);
			type = derived;
		}
		return type;
	}
}
