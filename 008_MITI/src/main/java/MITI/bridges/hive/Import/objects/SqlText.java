/*
 * Holds the SQL source text of a named schema object together with its object type, and can turn a
 * view's entry into a Classifier. The constructors chain from three to five arguments; names are
 * normalized only in the five-argument form, which the other two reach first.
 */
package MITI.bridges.hive.Import.objects;

public class SqlText extends DbObject
{
	public static final String CSV_HEADER_SCHEMANAME = "SchemaName";
	public static final String CSV_HEADER_OBJECTNAME = "ObjectName";
	public static final String CSV_HEADER_OBJECTTYPE = "ObjectType";
	public static final String CSV_HEADER_SQLTEXT = "SqlText";

	public static final String[] CSV_HEADER = {      
		CSV_HEADER_SCHEMANAME, 
		CSV_HEADER_OBJECTNAME, 
		CSV_HEADER_OBJECTTYPE, 
		CSV_HEADER_SQLTEXT,
		CSV_HEADER_PROPERTIES		
	};

	public enum ObjectType
	{
		UNKNOWN,
		VIEW
	};

	
	private String schemaName = null;
	private String objectName = null; 
	private ObjectType objectType = ObjectType.UNKNOWN;
	private String sqlText = null;

	public SqlText(String catalogName, String schemaName, String objectName)
	{
		this(catalogName, schemaName, objectName, null, null);
	}

	public SqlText(String catalogName, String schemaName, String objectName, String sqlText)
	{
		// The chained constructor runs first, so sqlText is set only after the names are stored.
		this(catalogName, schemaName, objectName);
		this.sqlText = sqlText;
	}
	
	public SqlText(String catalogName, String schemaName, String objectName, String sqlText, String properties)
	{
		this.schemaName = getNameString(schemaName);
		this.objectName = getNameString(objectName);
	}
	
	public String getSchemaName()
	{
		return schemaName;
	}

	public String getObjectName()
	{
		return objectName;
	}

	public ObjectType getObjectType()
	{
		return objectType;
	}
	
	public void setObjectType(ObjectType objectType)
	{
		this.objectType = objectType;
	}
	
	public String getSqlText()
	{
		return sqlText;
	}

	public void setSqlText(String sqlText)
	{
		this.sqlText = sqlText;
	}

	public Classifier getClassifier()
	{
		// objectType starts as UNKNOWN, so this returns null until setObjectType(VIEW) is called;
		// the new Classifier has type UNKNOWN, not VIEW, and no properties.
		if(objectType == ObjectType.VIEW)
			return new Classifier(schemaName, objectName);
		else
			return null;
	}

}
