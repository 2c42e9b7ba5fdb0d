package MITI.bridges.hive.Import.objects;

/**
 * A Hive database (a schema), known by its name.
 */
public class Schema extends DbObject
{
	private String name = null;

	public Schema(String name)
	{
		this.name = getNameString(name);
	}

	public String getName()
	{
		return name;
	}
}
