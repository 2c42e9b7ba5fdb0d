/*
 * Holds one sequence read by the import. Catalog, schema and name go to DbObject as its path, the
 * start and increment are fixed at construction, and the type, bounds, cycle and cache settings
 * follow through setters.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A sequence (a generator of numbers) of a schema.
 */
public class Sequence extends DbObject {

	/**
	 * Start, increment and both bounds are strings, so no Java numeric range limits the values
	 * they hold.
	 */
	private final String startValue;
	private final String incrementValue;
	private String typeName;
	private String typeDisplayName;
	private int size;
	private int scale;
	private boolean cycleOption;
	private String maxValue;
	private String minValue;
	private String cacheOption;
	/**
	 * Defaults to false, so a sequence counts as belonging to a table until it is set otherwise.
	 */
	private boolean parentIsSchema;

	public Sequence(String catalogName, String schemaName, String name, String startValue, String incrementValue) {
		super(catalogName, schemaName, name);
		this.startValue = startValue;
		this.incrementValue = incrementValue;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName) {
		this.typeDisplayName = typeDisplayName;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setCycleOption(boolean cycleOption) {
		this.cycleOption = cycleOption;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public void setCacheOption(String cacheOption) {
		this.cacheOption = cacheOption;
	}

	/**
	 * @param parentIsSchema true when the sequence belongs to the schema rather than to a table.
	 */
	public void setParentIsSchema(boolean parentIsSchema) {
		this.parentIsSchema = parentIsSchema;
	}
}
