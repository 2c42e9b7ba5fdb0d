package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a classifier, or a field of a column of a complex type (then it names the column it
 * belongs to).
 */
public class Feature extends DbObject {

	/** The column this field belongs to, null for a column of the classifier itself. */
	private final Feature parent;
	private int objectId;
	private String typeName;
	private String typeDisplayName;
	private long size;
	private int scale;
	private boolean nullable = true;
	private int position;
	private String defaultValue;
	private boolean userDefinedType;
	private boolean identity;
	private String startValue;
	private String increment;
	private String maxValue;
	private String definition;
	private String title;
	private String dataTypeSchema;
	/** The position of the column in the partition key, 0 when it is not part of it. */
	private int partitionPosition;
	private Classifier.ClassifierType featureClassifierType;

	public Feature(String catalogName, String schemaName, String classifierName, String name, Feature parent) {
		super(catalogName, schemaName, classifierName, name);
		this.parent = parent;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName) {
		this.typeDisplayName = typeDisplayName;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setUserDefinedType(boolean userDefinedType) {
		this.userDefinedType = userDefinedType;
	}

	public void setIsIdentity(boolean identity) {
		this.identity = identity;
	}

	public void setStartValue(String startValue) {
		this.startValue = startValue;
	}

	public void setIncrement(String increment) {
		this.increment = increment;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * @param definition the expression of a computed column.
	 */
	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDataTypeSchema(String dataTypeSchema) {
		this.dataTypeSchema = dataTypeSchema;
	}

	public void setPartitionPosition(int partitionPosition) {
		this.partitionPosition = partitionPosition;
	}

	/**
	 * @param featureClassifierType the type of the classifier the column belongs to.
	 */
	public void setFeatureClassifierType(Classifier.ClassifierType featureClassifierType) {
		this.featureClassifierType = featureClassifierType;
	}
}
