/*
 * Describes one column of a classifier, identified by schema, classifier and column name, with its
 * data type details, nullability, position, default value and flags. The three identifying names
 * are normalized once in the constructor; every other attribute is set afterwards through setters
 * and stored as given. getClassifier and getType do not return stored objects; they build new
 * Classifier and Type instances from these fields on each call. Defaults are size 0, scale 0,
 * nullable true and position 0.
 */
package MITI.bridges.hive.Import.objects;

import MITI.ddl.util.ComplexTypeTraversal;

public class Feature extends DbObject
{
	public static final String CSV_HEADER_SCHEMANAME = "SchemaName";
	public static final String CSV_HEADER_CLASSIFIERNAME = "ClassifierName";
	public static final String CSV_HEADER_NAME = "Name";
	public static final String CSV_HEADER_COMMENT = "Comment";
	public static final String CSV_HEADER_TYPENAME = "TypeName";
    public static final String CSV_HEADER_TYPEDISPLAYNAME = "TypeDisplayName";
    public static final String CSV_HEADER_SIZE = "Size";
	public static final String CSV_HEADER_SCALE = "Scale";
	public static final String CSV_HEADER_NULLABLE = "Nullable";
	public static final String CSV_HEADER_POSITION = "Position";
	public static final String CSV_HEADER_DEFAULTVALUE = "DefaultValue";
    public static final String CSV_HEADER_DUPLICATE = "Duplicate";
    public static final String CSV_HEADER_USERDEFINEDTYPE = "UserDefinedType";
	public static final String CSV_HEADER_NATIVETYPE = "NativeType";
	public static final String CSV_HEADER_COMPLEXFIELDSCHEMA = "ComplexFieldSchema";

	/**
	 * Header column order for the CSV form of a feature, 16 names ending with the shared
	 * Properties column.
	 */
	public static final String[] CSV_HEADER = {
        CSV_HEADER_SCHEMANAME, 
        CSV_HEADER_CLASSIFIERNAME, 
        CSV_HEADER_NAME, 
        CSV_HEADER_COMMENT, 
        CSV_HEADER_TYPENAME,
        CSV_HEADER_TYPEDISPLAYNAME,
		CSV_HEADER_SIZE,
		CSV_HEADER_SCALE,
		CSV_HEADER_NULLABLE, 
		CSV_HEADER_POSITION,
		CSV_HEADER_DEFAULTVALUE,
		CSV_HEADER_DUPLICATE,
		CSV_HEADER_USERDEFINEDTYPE,
		CSV_HEADER_NATIVETYPE, 
		CSV_HEADER_COMPLEXFIELDSCHEMA, 
        CSV_HEADER_PROPERTIES
	};

	private String schemaName = null;
	private String classifierName = null;
	private String name = null; 
	private String comment = null; 
	private String typeName = null;
    private String typeDisplayName = null;
	private int size = 0;
	private int scale = 0;
	private boolean nullable = true;
	private int position = 0;
	private String defaultValue = null;
	private boolean duplicate = false;
    private boolean userDefinedType =  false;
    private String nativeType = null;
    private String complexFieldSchema = null;

    private ComplexTypeTraversal.ComplexField complexField = null;

	public Feature(String schemaName, String classifierName, String name)
	{
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.name = getNameString(name);
        userDefinedType = false;
	}

    public boolean isUserDefinedType() {
        return this.userDefinedType;
    }

    public void setUserDefinedType(boolean newFlag) {
        userDefinedType = newFlag;

    }
	
	public String getSchemaName() 
	{
		return schemaName;
	}
	
	public String getClassifierName() 
	{
		return classifierName;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public String getComment()
	{
		return comment;
	}
	
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	
	public String getTypeName() 
	{
		return typeName;
	}
	
	/**
	 * This and the other setters store values without getNameString, so truncate mode does not
	 * trim them.
	 */
	public void setTypeName(String typeName) 
	{
		this.typeName = typeName;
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

	public boolean isNullable()
	{
		return nullable;
	}
	
	public void setNullable(boolean nullable) 
	{
		this.nullable = nullable;
	}

	public int getPosition()
	{
		return position;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}
	
	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}
	
	public Classifier getClassifier()
	{
		// Returns a new Classifier keyed only by the schema and classifier names; its type stays
		// UNKNOWN and it carries no properties, comment or partition data.
		return new Classifier(schemaName, classifierName);
	}

	public Type getType()
	{
		// Copies size, scale and the user-defined flag onto a new Type built from the schema, type
		// name and display name; nullability, position and default value are not carried over.
		Type type = new Type(schemaName, typeName, typeDisplayName);
		type.setSize(this.size);
		type.setScale(this.scale);
        type.setUserDefinedType(this.userDefinedType);
		return type;
	}
	

    public String getTypeDisplayName() {
        return this.typeDisplayName;
    }

    public void setTypeDisplayName(String value) {
        this.typeDisplayName = value;
    }

	public ComplexTypeTraversal.ComplexField getComplexField() {
		return complexField;
	}

	public void setComplexField(ComplexTypeTraversal.ComplexField field) {
		this.complexField = field;
	}

    public boolean isDuplicate()
    {
        return duplicate;
    }

    public void setDuplicate(boolean value)
    {
        duplicate = value;
    }

	public void setNativeType(String type) {
		nativeType = type;
	}

	public String getNativeType() {
		return nativeType;
	}

	/**
	 * Stored as a raw string next to complexField; nothing in this class keeps the two consistent
	 * with each other.
	 */
	public void setComplexFieldSchema(String schema) {
		complexFieldSchema = schema;
	}

	public String getComplexFieldSchema() {
		return complexFieldSchema;
	}
}
