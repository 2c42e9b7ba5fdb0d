/*
 * Represents one column's membership in an index, identified by schema, classifier, index and
 * column name, with its position in the index, an index qualifier string and unique, clustered and
 * ascending flags. The four names are normalized in the constructor and fixed afterwards, while
 * the remaining fields come from setters. getFeature links the member back to its column by
 * building a new Feature from the same names.
 */
package MITI.bridges.hive.Import.objects;

public class IndexMember extends DbObject
{
	public static final String CSV_HEADER_SCHEMANAME = "SchemaName";
	public static final String CSV_HEADER_CLASSIFIERNAME = "ClassifierName";
	public static final String CSV_HEADER_INDEXNAME = "IndexName";
	public static final String CSV_HEADER_NAME = "Name";
	public static final String CSV_HEADER_POSITION = "Position";
	public static final String CSV_HEADER_INDEXQUALIFIER = "IndexQualifier";
	public static final String CSV_HEADER_UNIQUE = "Unique";
	public static final String CSV_HEADER_CLUSTERED = "Clustered";	
	public static final String CSV_HEADER_ASCENDING = "Ascending";

	/**
	 * Ten names in the order a row is laid out, ending with the shared Properties column.
	 */
	public static final String[] CSV_HEADER = {
		CSV_HEADER_SCHEMANAME, 
        CSV_HEADER_CLASSIFIERNAME, 
        CSV_HEADER_INDEXNAME, 
        CSV_HEADER_NAME, 
		CSV_HEADER_POSITION, 
        CSV_HEADER_INDEXQUALIFIER, 
        CSV_HEADER_UNIQUE,
        CSV_HEADER_CLUSTERED,
        CSV_HEADER_ASCENDING,
        CSV_HEADER_PROPERTIES
	};

	private String schemaName = null;
	private String classifierName = null; 
	private String indexName = null;
	private String name = null; 
	private short position = 0;
	private String indexQualifier = null;
	private boolean unique = false;
	private boolean clustered = false;	
	/**
	 * A member is ascending unless setAscending(false) is called, while unique and clustered start
	 * false.
	 */
	private boolean ascending = true;

	public IndexMember(String schemaName, String classifierName, String indexName, String name)
	{
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.indexName = getNameString(indexName);		
		this.name = getNameString(name);
	}
	
	public String getSchemaName() 
	{
		return schemaName;
	}
	
	public String getClassifierName() 
	{
		return classifierName;
	}
	
	public String getIndexName() 
	{
		return indexName;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public short getPosition()
	{
		return position;
	}
	
	public void setPosition(short position)
	{
		this.position = position;
	}

	public void setIndexQualifier(String indexQualifier)
	{
		this.indexQualifier = indexQualifier;
	}
	
	public String getIndexQualifier()
	{
		return indexQualifier;
	}

	public boolean isUnique()
	{
		return unique;
	}
	
	public void setUnique(boolean unique)
	{
		this.unique = unique;
	}
	
	
	public boolean isClustered()
	{
		return clustered;
	}
	
	public void setClustered(boolean clustered)
	{
		this.clustered = clustered;
	}

	public boolean isAscending()
	{
		return ascending;
	}
	
	public void setAscending(boolean ascending)
	{
		this.ascending = ascending;
	}

	public Feature getFeature()
	{
		// The member name is used as the column name; the returned Feature is newly built with
		// default type data and is not shared with any stored column object.
		return new Feature(schemaName, classifierName, name);
	}
		
}
