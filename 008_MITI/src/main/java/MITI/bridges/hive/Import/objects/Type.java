package MITI.bridges.hive.Import.objects;

/**
 * The data type of a column: its name (e.g. "decimal"), the name as written with its arguments
 * (e.g. "decimal(10,2)"), its size and scale, and whether it is a type of the user (a complex
 * type: array, map, struct...).
 */
public class Type extends DbObject
{
	private String schemaName = null;
	private String typeName = null;
	private String typeDisplayName = null;
	private int size = 0;
	private int scale = 0;
	private boolean userDefinedType = false;

	public Type(String schemaName, String typeName, String typeDisplayName)
	{
		this.schemaName = getNameString(schemaName);
		this.typeName = typeName;
		this.typeDisplayName = typeDisplayName;
	}

	public String getTypeName()
	{
		return typeName;
	}

	/**
	 * @return the name as written, the type name when it was not given.
	 */
	public String getTypeDisplayName()
	{
		return typeDisplayName != null ? typeDisplayName : typeName;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public int getScale()
	{
		return scale;
	}

	public void setScale(int scale)
	{
		this.scale = scale;
	}

	public boolean isUserDefinedType()
	{
		return userDefinedType;
	}

	public void setUserDefinedType(boolean userDefinedType)
	{
		this.userDefinedType = userDefinedType;
	}
}
